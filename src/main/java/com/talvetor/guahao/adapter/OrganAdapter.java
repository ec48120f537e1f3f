/*
 * Shows each OrganEntity's name in a single TextView taken from text1 of organ_list_item. The
 * TextView doubles as the row tag, so recycled rows cast the tag back instead of searching again.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.OrganEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class OrganAdapter extends BaseListAdapter<OrganEntity> {

	public OrganAdapter(Activity context, List<OrganEntity> list) {
		super(context, list);
	}

	public View getView(int position, View view, ViewGroup parent) {
		OrganEntity organ = list.get(position);

		TextView textView;
		if (view == null) {
			view = inflater.inflate(R.layout.organ_list_item, null);
			textView = (TextView) view.findViewById(android.R.id.text1);
			view.setTag(textView);
		} else {
			textView = (TextView) view.getTag();
		}

		// Text is set for new and recycled rows alike, replacing any earlier item's name.
		textView.setText(organ.getName());

		return view;
	}

}
