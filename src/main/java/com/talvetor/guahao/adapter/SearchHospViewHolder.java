/*
 * Caches the name and count TextViews of one search hospital row, plus its adapter.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

class SearchHospViewHolder {
    public TextView nameView;
    public TextView countView;
    final SearchHospAdapter adapter;

    SearchHospViewHolder(SearchHospAdapter adapter) {
        this.adapter = adapter;
    }
}
