/*
 * Shows each Department in the list as a single text row holding its name, and reuses recycled
 * rows.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.Department;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class DepartmentAdapter extends BaseListAdapter<Department> {

    public DepartmentAdapter(Activity activity, List<Department> depts) {
        super(activity, depts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Department dept = list.get(position);
        TextView textView;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.detail_dept_item, null);
            textView = (TextView) convertView.findViewById(android.R.id.text1);
            // The TextView itself, not a holder object, is stored as the tag, so the recycle
            // branch casts the tag straight back to TextView. A layout change that needs more
            // views must change both branches.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        textView.setText(dept.getName());
        return convertView;
    }
}
