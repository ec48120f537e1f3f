/*
 * Caches the name and count TextViews of one search department row, plus its adapter.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

class SearchDeptViewHolder {
    public TextView nameView;
    public TextView countView;
    final SearchDeptAdapter adapter;

    SearchDeptViewHolder(SearchDeptAdapter adapter) {
        this.adapter = adapter;
    }
}
