/*
 * Shows each HelpItem's title as one text row, caching the text view in a HelpViewHolder stored as
 * the row's tag so recycled rows skip the lookup.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.HelpItem;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class HelpAdapter extends BaseListAdapter<HelpItem> {

    public HelpAdapter(Activity activity, List<HelpItem> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelpItem item = list.get(position);

        HelpViewHolder viewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.help_item, null);

            viewHolder = new HelpViewHolder(this);
            viewHolder.textView = (TextView) convertView.findViewById(android.R.id.text1);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HelpViewHolder) convertView.getTag();
        }

        // Set on every call, whether the row is new or recycled, so a reused row never keeps a
        // previous item's title.
        viewHolder.textView.setText(item.getTitle());

        return convertView;
    }
}
