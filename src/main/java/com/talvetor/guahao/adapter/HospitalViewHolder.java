/*
 * Holds the name, level and icon views of one list row, cached as the row's tag.
 */
package com.talvetor.guahao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HospitalViewHolder {
    public TextView nameView;

    public TextView levelView;

    public ImageView openIcon;
}
