/*
 * Lists DeptEntity names and highlights one selected row with a white background, leaving the
 * others transparent. The selection starts at index 0 and is changed through setSelectedIndex.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.DeptEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class GeneralDeptAdapter extends BaseListAdapter<DeptEntity> {
    private int selectedIndex = 0;

    public GeneralDeptAdapter(Activity activity, List<DeptEntity> depts) {
        super(activity, depts);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds the visible rows so the old selection loses its highlight and the new one gains
        // it. Without this call, only rows bound later would show the change.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeptEntity dept = list.get(position);
        TextView textView;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.general_dept_item, null);
            textView = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        textView.setText(dept.getName());

        // Both branches set the background because a recycled row may still carry the white
        // highlight from an earlier position. An index outside the list highlights no row.
        if (selectedIndex == position) {
            textView.setBackgroundResource(R.color.white);
        } else {
            textView.setBackgroundResource(R.color.transparent);
        }

        return convertView;
    }
}
