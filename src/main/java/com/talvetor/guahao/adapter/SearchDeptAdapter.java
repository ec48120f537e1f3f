/*
 * Shows each SearchDoctDeptResEntity as a row with its name and its count. Both TextViews are
 * cached in a SearchDeptViewHolder kept as the row tag, so recycled rows skip the lookups.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.SearchDoctDeptResEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class SearchDeptAdapter extends BaseListAdapter<SearchDoctDeptResEntity> {

    public SearchDeptAdapter(Activity context, List<SearchDoctDeptResEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchDoctDeptResEntity dept = list.get(position);

        SearchDeptViewHolder holder;
        if (view == null) {
            holder = new SearchDeptViewHolder(this);

            view = inflater.inflate(R.layout.search_dept_item, null);
            holder.nameView = (TextView) view.findViewById(android.R.id.text1);
            holder.countView = (TextView) view.findViewById(android.R.id.text2);
            view.setTag(holder);
        } else {
            holder = (SearchDeptViewHolder) view.getTag();
        }

        holder.nameView.setText(dept.getName());
        // An int passed straight to setText would be taken as a string resource id. String.valueOf
        // makes it show as digits, so 12 displays as "12".
        holder.countView.setText(String.valueOf(dept.getCount()));

        return view;
    }

}
