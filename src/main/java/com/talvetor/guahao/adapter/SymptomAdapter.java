/*
 * Shows each SymptomEntity's name field in one TextView per row. It reuses the organ_list_item
 * layout and keeps the TextView as the row tag so recycled rows skip findViewById.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.SymptomEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class SymptomAdapter extends BaseListAdapter<SymptomEntity> {

    public SymptomAdapter(Activity context, List<SymptomEntity> list) {
        super(context, list);
    }

    public View getView(int position, View view, ViewGroup parent) {
        SymptomEntity symptom = list.get(position);

        TextView textView;
        if (view == null) {
            // Same layout as OrganAdapter, so the TextView must be found under text1 there as
            // well.
            view = inflater.inflate(R.layout.organ_list_item, null);
            textView = (TextView) view.findViewById(android.R.id.text1);
            view.setTag(textView);
        } else {
            textView = (TextView) view.getTag();
        }

        // Set on every call so a reused row shows this symptom and not its last one.
        textView.setText(symptom.name);

        return view;
    }

}
