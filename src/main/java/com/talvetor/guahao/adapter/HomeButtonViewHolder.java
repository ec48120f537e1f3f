/*
 * Plain holder of one label view, created with a HomeButtonAdapter.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

final class HomeButtonViewHolder {
    public TextView labelView;

    HomeButtonViewHolder(HomeButtonAdapter adapter) {
    }
}
