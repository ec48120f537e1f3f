/*
 * Caches the title and content TextViews of one report row, plus its creating adapter.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

final class ReportViewHolder {
    public TextView titleView;
    public TextView contentView;
    final ReportAdapter adapter;

    ReportViewHolder(ReportAdapter adapter) {
        this.adapter = adapter;
    }
}
