/*
 * Shows each HospDep's name field in one TextView per row. The TextView is kept as the row tag, so
 * recycled rows reuse it without another findViewById.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.HospDep;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class HospDepAdapter extends BaseListAdapter<HospDep> {

	public HospDepAdapter(Activity context, List<HospDep> list) {
		super(context, list);
	}

	public View getView(int position, View view, ViewGroup parent) {
		HospDep dep = list.get(position);

		TextView textView;
		if (view == null) {
			view = inflater.inflate(R.layout.recommend_room_list_item, null);
			textView = (TextView) view.findViewById(android.R.id.text1);
			view.setTag(textView);
		} else {
			textView = (TextView) view.getTag();
		}

		// Set on every call so a recycled row drops the previous item's name.
		textView.setText(dep.name);

		return view;
	}

}
