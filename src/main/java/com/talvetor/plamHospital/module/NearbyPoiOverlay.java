package com.talvetor.plamHospital.module;

import android.app.Activity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.search.MKSearch;

public class NearbyPoiOverlay extends PoiOverlay {

	public NearbyPoiOverlay(Activity activity, MapView mapView, MKSearch search) {
		super(activity, mapView);
	}
}
