/*
 * Callback taking the clicked position first and then the view, the reverse of AdapterView's own
 * listener.
 */
package com.talvetor.guahao.util;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int position, View view);
}
