package com.talvetor.guahao.adapter;

import android.widget.TextView;

/**
 * Title view for one help item row.
 */
final class HelpViewHolder {
    public TextView textView;
    final HelpAdapter adapter;

    HelpViewHolder(HelpAdapter adapter) {
        this.adapter = adapter;
    }
}
