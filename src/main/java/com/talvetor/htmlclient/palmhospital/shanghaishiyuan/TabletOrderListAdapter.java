/*
 * Phone order list with striped rows: PhoneOrderListAdapter builds each row and only the
 * background is changed here.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Alternating backgrounds, since the tablet list has no dividers. */
class TabletOrderListAdapter extends PhoneOrderListAdapter {

    TabletOrderListAdapter(FinalOrderActivity activity, Context context, boolean guahaoImmediate) {
        super(activity, context, guahaoImmediate);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Even positions are tinted and odd ones are opaque white, so position 0 is tinted; reused
        // views are always repainted.
        view.setBackgroundColor(position % 2 == 0 ? 0xFFF0F4F8 : 0xFFFFFFFF);
        return view;
    }
}
