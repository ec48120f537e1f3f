package com.talvetor.guahao.adapter;

import android.widget.TextView;

/**
 * Title and content views for one advice row.
 */
final class AdviceViewHolder {
    public TextView titleView;
    public TextView contentView;
    final AdviceAdapter adapter;

    AdviceViewHolder(AdviceAdapter adapter) {
        this.adapter = adapter;
    }
}
