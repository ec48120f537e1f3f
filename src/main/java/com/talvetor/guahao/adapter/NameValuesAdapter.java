/*
 * Shows the name of each NameValues entry in a dropdown-style row, caching its text view in a
 * NameValuesViewHolder.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.NameValues;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class NameValuesAdapter extends BaseListAdapter<NameValues> {
    public NameValuesAdapter(Activity activity, List<NameValues> objects) {
        super(activity, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NameValuesViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new NameValuesViewHolder(this);
            // Inflates against the parent with attachToRoot false. The layout's own params are
            // resolved against the parent, but the row is not added to it; the adapter view adds
            // the row itself.
            convertView = inflater.inflate(
                    R.layout.common_spinner_dropdown_item, parent, false);
            viewHolder.textView = (TextView) convertView
                    .findViewById(android.R.id.text1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NameValuesViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(list.get(position).getName());
        return convertView;
    }
}
