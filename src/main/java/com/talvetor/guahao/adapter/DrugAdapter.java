/*
 * Shows each DrugEntity as a row with its name and a quantity string. getView splits the work in
 * two. bindViews runs only for freshly inflated rows and fills a DrugViewHolder. bindData runs on
 * every call and writes the item's text, so recycled rows get overwritten.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.DrugEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class DrugAdapter extends BaseListAdapter<DrugEntity> {

    public DrugAdapter(Activity context, List<DrugEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        DrugViewHolder holder;
        if (v == null) {
            holder = new DrugViewHolder();
            v = inflater.inflate(R.layout.prescription_info_item, null);
            bindViews(holder, v);
            // The holder rides on the row as its tag, which is how the else branch gets the
            // already-found views back.
            v.setTag(holder);
        } else {
            holder = (DrugViewHolder) v.getTag();
        }
        bindData(holder, position);

        return v;
    }

    private void bindViews(DrugViewHolder holder, View v) {
        holder.nameView = (TextView) v.findViewById(R.id.drugName);
        holder.numView = (TextView) v.findViewById(R.id.drugNum);
    }

    private void bindData(DrugViewHolder holder, int position) {
        DrugEntity info = this.getItem(position);

        holder.nameView.setText(info.getName());

        StringBuilder drugNum = new StringBuilder();
        // Number and unit are joined with no separator, so a num of 2 and a unit of tablets show
        // as 2tablets.
        drugNum.append(info.getNum()).append(info.getUnit());
        holder.numView.setText(drugNum.toString());
    }

}
