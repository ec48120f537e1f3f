/*
 * Plain holder of a shift row's time, clinic type, price and status views, created with a
 * ShiftTableAdapter.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

final class ShiftTableViewHolder {
    public TextView timeView;
    public TextView clinicTypeView;
    public TextView priceView;
    public TextView statusView;

    ShiftTableViewHolder(ShiftTableAdapter adapter) {
    }
}
