/*
 * Caches the seven TextViews of one contact row so ContactAdapter finds them once per inflated
 * row, and it also keeps the adapter that created it.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

final class ContactViewHolder {
	public TextView nameView;
	public TextView relationView;
	public TextView phoneView;
	public TextView idView;
	public TextView sexView;
    public TextView verifyView;
    public TextView verifyFlagView;
    final BaseListAdapter<?> adapter;

    ContactViewHolder(BaseListAdapter<?> adapter) {
        this.adapter = adapter;
    }
}
