/*
 * Shows each ReportEntity's title and content in the text1 and text2 TextViews of a report row.
 * The TextViews are cached in a ReportViewHolder kept as the row tag, so only newly inflated rows
 * pay for findViewById.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.ReportEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class ReportAdapter extends BaseListAdapter<ReportEntity> {

    public ReportAdapter(Activity context, List<ReportEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ReportViewHolder holder;
        if (view == null) {
            holder = new ReportViewHolder(this);
            view = inflater.inflate(R.layout.report_list_item, null);
            holder.titleView = (TextView) view.findViewById(android.R.id.text1);
            holder.contentView = (TextView) view.findViewById(android.R.id.text2);
            view.setTag(holder);
        } else {
            holder = (ReportViewHolder) view.getTag();
        }

        // Title and content are set on every call, so a recycled row always shows the current
        // item's values.
        holder.titleView.setText(list.get(position).title);
        holder.contentView.setText(list.get(position).content);

        return view;
    }

}
