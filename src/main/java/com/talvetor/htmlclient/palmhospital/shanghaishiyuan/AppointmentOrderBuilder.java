/*
 * List adapter of key and value rows built from an order. setOrder adds rows to items, and getView
 * draws each row from the order_detail_item layout. Rows only grow: nothing here clears or
 * notifies, so the order must be set before the list first reads the adapter.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.server.entity.NameValuePair;

import java.util.ArrayList;
import java.util.List;

class AppointmentOrderBuilder extends BaseAdapter {
    /**
     * Package-visible, so same-package code can append its own rows, usually made with createItem.
     */
    final List<NameValuePair> items = new ArrayList<NameValuePair>();
    private final LayoutInflater inflater;

    AppointmentOrderBuilder(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces, so calling it twice lists the order number twice.
     */
    public void setOrder(AppointmentOrder order) {
        addOrderItems(order);
    }

    public void addOrderItems(AppointmentOrder order) {
        items.add(createItem("订单编号：", order.getOrderNo()));
    }

    NameValuePair createItem(String key, String value) {
        NameValuePair item = new NameValuePair();
        item.setName(key);
        item.setValue(value);
        return item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NameValuePair getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its two texts are rewritten.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_detail_item, parent, false);
        }
        NameValuePair item = items.get(position);
        ((TextView) convertView.findViewById(R.id.order_detail_key)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.order_detail_value)).setText(item.getValue());
        return convertView;
    }
}
