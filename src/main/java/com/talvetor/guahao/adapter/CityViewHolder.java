/*
 * Plain holder of a city name view and its navigation button, created with a CityAdapter2.
 */
package com.talvetor.guahao.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

final class CityViewHolder {
    public TextView nameView;
    public ImageButton navigationButton;

    CityViewHolder(CityAdapter2 adapter) {
    }
}
