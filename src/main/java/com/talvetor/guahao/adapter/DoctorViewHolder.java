/*
 * Plain holder of one doctor row's views, created with a DoctorAdapter: name, tech and academic
 * titles, intro, avatar, flag, hospital and department.
 */
package com.talvetor.guahao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DoctorViewHolder {
    public TextView nameView;
    public TextView techTitleView;
    public TextView academicTitleView;
    public TextView introView;
    public ImageView avatarView;
    public TextView flagView;
    public TextView hospitalView;
    public TextView deptView;

    DoctorViewHolder(DoctorAdapter adapter) {
    }
}
