/*
 * Holds the name and quantity TextViews of one drug row so they are found only once.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

class DrugViewHolder {
    TextView nameView;
    TextView numView;
}
