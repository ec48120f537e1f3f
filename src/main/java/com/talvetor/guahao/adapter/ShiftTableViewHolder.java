package com.talvetor.guahao.adapter;

import android.widget.TextView;

/**
 * Views for one shift slot row. statusView shows the slot state through text, colour and
 * background level.
 */
final class ShiftTableViewHolder {
    public TextView timeView;
    public TextView clinicTypeView;
    public TextView priceView;
    public TextView statusView;
    final ShiftTableAdapter adapter;

    ShiftTableViewHolder(ShiftTableAdapter adapter) {
        this.adapter = adapter;
    }
}
