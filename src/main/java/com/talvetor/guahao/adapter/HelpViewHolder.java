/*
 * Plain holder of one text view, created with a HelpAdapter.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

final class HelpViewHolder {
    public TextView textView;

    HelpViewHolder(HelpAdapter adapter) {
    }
}
