/*
 * Plain holder of a title text view and a content text view, created with an AdviceAdapter.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

final class AdviceViewHolder {
    public TextView titleView;
    public TextView contentView;

    AdviceViewHolder(AdviceAdapter adapter) {
    }
}
