package com.talvetor.guahao.adapter;

import android.widget.TextView;

/**
 * Label view of one home grid cell; the icon is drawn as its top compound drawable.
 */
final class HomeButtonViewHolder {
    public TextView labelView;
    final HomeButtonAdapter adapter;

    HomeButtonViewHolder(HomeButtonAdapter adapter) {
        this.adapter = adapter;
    }
}
