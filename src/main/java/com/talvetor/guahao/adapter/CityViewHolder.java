package com.talvetor.guahao.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Name view and drill-down button for one area row.
 */
final class CityViewHolder {
    public TextView nameView;
    public ImageButton navigationButton;
    final CityAdapter2 adapter;

    CityViewHolder(CityAdapter2 adapter) {
        this.adapter = adapter;
    }
}
