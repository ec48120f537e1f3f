package com.talvetor.plamHospital.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvetor.plamHospital.entity.ScreenInfo;
import com.talvetor.plamHospital.module.Image;

public class PlaneGraphFragment extends Fragment {

	public PlaneGraphFragment() {
	}

	public PlaneGraphFragment(int graphIndex, ScreenInfo screenInfo) {
		// Kept as arguments, so a fragment recreated through the no-arg constructor has them too.
		Bundle args = new Bundle();
		args.putInt("gragh_index", graphIndex);
		args.putSerializable("screen_info", screenInfo);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int graphIndex = getArguments().getInt("gragh_index");
		ScreenInfo screenInfo = (ScreenInfo) getArguments().getSerializable("screen_info");
		Image image = new Image();
		image.setPath(graphIndex == 0 ? "plane_graph.jpg" : "floor" + graphIndex + ".jpg");
		ImageView view = new ImageView(getActivity());
		image.show(view, screenInfo.getScreenWidth(), screenInfo.getScreenHeight()
				- screenInfo.getStatusBarHeight() - screenInfo.getActionBarHeight());
		return view;
	}
}
