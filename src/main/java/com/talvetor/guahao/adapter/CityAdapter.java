/*
 * Shows each CityEntity's area name in one TextView per row. It inflates only when no row is
 * recycled and keeps the TextView itself as the row tag instead of a holder object.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class CityAdapter extends BaseListAdapter<CityEntity> {

	public CityAdapter(Activity context, List<CityEntity> list) {
		super(context, list);
	}

	public View getView(int position, View view, ViewGroup parent) {
		CityEntity city = list.get(position);

		TextView textView;
		if (view == null) {
			view = inflater.inflate(R.layout.city_list_item, null);
			textView = (TextView) view.findViewById(android.R.id.text1);
			// Because the TextView itself is the tag, the recycled path casts the tag straight
			// back to TextView with no holder in between.
			view.setTag(textView);
		} else {
			textView = (TextView) view.getTag();
		}

		// The text is set on every call, so a recycled row shows this city rather than the one it
		// held before.
		textView.setText(city.getAreaName());

		return view;
	}
}
