/*
 * Plain holder of the views for one appointment order, created with an AppointmentOrderAdapter:
 * doctor avatar, name and both titles, hospital and department, fee, status, the order and clinic
 * times, who took it and when, and the comment.
 */
package com.talvetor.guahao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AppointmentOrderViewHolder {
    public ImageView avatarView;
    public TextView nameView;
    public TextView academicTitleView;
    public TextView techTitleView;
    public TextView hospitalView;
    public TextView deptView;
    public TextView feeView;
    public TextView statusView;
    public TextView timeView;
    public TextView clinicTimeView;
    public TextView takePeopleView;
    public TextView takeTimeView;
    public TextView commentView;

    AppointmentOrderViewHolder(AppointmentOrderAdapter adapter) {
    }
}
