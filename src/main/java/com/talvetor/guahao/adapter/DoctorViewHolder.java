package com.talvetor.guahao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views for one doctor row. flagView shows the schedule state through its text and background
 * level.
 */
final class DoctorViewHolder {
    public TextView nameView;
    public TextView techTitleView;
    public TextView academicTitleView;
    public TextView introView;
    public ImageView avatarView;
    public TextView flagView;
    public TextView hospitalView;
    public TextView deptView;
    final DoctorAdapter adapter;

    DoctorViewHolder(DoctorAdapter adapter) {
        this.adapter = adapter;
    }
}
