/*
 * Plain holder of one text view, created with a NameValuesAdapter.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

final class NameValuesViewHolder {
    public TextView textView;

    NameValuesViewHolder(NameValuesAdapter adapter) {
    }
}
