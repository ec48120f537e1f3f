package com.talvetor.guahao.adapter;

import android.widget.TextView;

/**
 * Name view for one dropdown row.
 */
final class NameValuesViewHolder {
    public TextView textView;
    final NameValuesAdapter adapter;

    NameValuesViewHolder(NameValuesAdapter adapter) {
        this.adapter = adapter;
    }
}
