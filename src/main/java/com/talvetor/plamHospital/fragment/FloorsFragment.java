package com.talvetor.plamHospital.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.plamHospital.control.HospitalFloorsNavigationActivity;

public class FloorsFragment extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.hospital_floors)));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(getActivity(), HospitalFloorsNavigationActivity.class)
				.putExtra("gragh_index", position + 1));
	}
}
