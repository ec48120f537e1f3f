package com.talvetor.guahao.util;

import android.view.View;

/**
 * Receives taps on a row, or on a view inside a row, together with the row position.
 */
public interface OnItemClickListener {

    void onItemClick(int position, View view);
}
