/*
 * Lists SearchDoctHospResEntity items with name and count, and marks one selected row with a white
 * background. selectedPosition starts at 0, so the first row is marked until setSelectedPosition
 * is called. That setter calls notifyDataSetChanged, so visible rows are bound again and their
 * backgrounds are recomputed.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.SearchDoctHospResEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class SearchHospAdapter extends BaseListAdapter<SearchDoctHospResEntity> {

    private int selectedPosition = 0;
    
    public SearchHospAdapter(Activity context, List<SearchDoctHospResEntity> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchDoctHospResEntity hosp = list.get(position);

        SearchHospViewHolder holder;
        if (view == null) {
            holder = new SearchHospViewHolder(this);

            view = inflater.inflate(R.layout.search_hosp_item, null);
            holder.nameView = (TextView) view.findViewById(android.R.id.text1);
            holder.countView = (TextView) view.findViewById(android.R.id.text2);
            view.setTag(holder);
        } else {
            holder = (SearchHospViewHolder) view.getTag();
        }

        holder.nameView.setText(hosp.getName());
        // String.valueOf keeps setText from reading the count as a resource id.
        holder.countView.setText(String.valueOf(hosp.getCount()));
        
        // Both branches set a background, so a recycled row that was marked loses the mark when it
        // shows another position. After setSelectedPosition(2), row 2 turns white and row 0 goes
        // transparent.
        if(selectedPosition == position) {
            view.setBackgroundResource(R.color.white);
        }else{
            view.setBackgroundResource(R.color.transparent);
        }

        return view;
    }

}
