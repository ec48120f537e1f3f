/*
 * Shows the hospital on a Baidu map and, in nearby mode, lets the user search points of interest
 * around it. loadType from the intent picks the mode: 1 gives the nearby title, shows the search
 * bar and enables searches, while any other value gives the map-navigation title. The shared
 * MapHelper attaches the map, places a marker at the hospital's coordinates and creates the
 * MKSearch. Search results come back through onPoiResult and onPoiError. A progress dialog spans
 * the map load and each search.
 */
package com.talvetor.plamHospital.control;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talvetor.guahao.server.entity.HospitalDetailEntity;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.guahao.util.ProgressDialogUtil;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.BaseActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;
import com.talvetor.plamHospital.module.MapHelper;
import com.talvetor.plamHospital.module.NavigationListener;
import com.talvetor.plamHospital.module.NearbyPoiOverlay;
import com.talvetor.plamHospital.module.SearchListener;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class HospitalMapNavigationActivity extends BaseActivity implements
		View.OnClickListener, MKMapViewListener, SearchListener, NavigationListener {

	private final String tag = getClass().getSimpleName();

	/**
	 * mapLoadType travels as the extra that loadType reads. The hospital menu passes 0 from the
	 * map button and 1 from the nearby button.
	 */
	public static Intent createIntent(int mapLoadType) {
		return new IntentBuilder("MAP_NAVIGATION")
				.withMapLoadType(mapLoadType)
				.getIntent();
	}

	@InjectView(R.id.bmapView)
	private MapView mapView;

	@InjectView(R.id.nearbySearchBar)
	private RelativeLayout searchBar;

	// 0：地图导航，1：周边导航
	@InjectExtra(optional = true, value = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.MAP_LAOD_TYPE")
	private int loadType;

	private final boolean autoLocate = false;
	// 周边搜索半径
	private final int searchRadius = 1000;

	private MapHelper mapHelper = null; // 地图操作魔术师
	private MKSearch search = null; // 地图搜索相关
	private HospitalDetailEntity hospital = null; // 当前就诊的医院

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order of these calls matters. The helper and the hospital must exist before initMap
		// uses both. setContentView must precede initMap because @InjectView fields such as
		// mapView are only filled once the content view is set.
		super.onCreate(savedInstanceState);
		initMapHelper();
		loadHospital();
		setContentView(R.layout.activity_map_navigation);
		initActionBar();
		initMap();
		initSearch();
		showSearchBar();
	}

	private void initMapHelper() {
		mapHelper = MapHelper.getInstance();
		mapHelper.init(this, this);
	}

	private void initActionBar() {
		com.actionbarsherlock.app.ActionBar actionBar;
		if (loadType == 1) {
			actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(),
					R.string.hospitalNearbyNavigation);
		} else {
			actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(),
					R.string.hospitalMapNavigation);
		}
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ic_back);
	}

	private void loadHospital() {
		PalmHospitalApplication application = (PalmHospitalApplication) getApplication();
		hospital = application.getHospital();
	}

	private void initMap() {
		// The dialog opened here is dismissed in onMapLoadFinish.
		ProgressDialogUtil.show(this);
		mapHelper.setMapView(mapView, this);
		// Places a marker at the hospital's coordinates, labelled with its name. onPoiResult
		// re-adds the overlay holding this marker after clearing the map.
		mapHelper.addMarker(getCenterPoint(), getResources().getDrawable(
				R.drawable.nav_turn_via_1), hospital.getName());
	}

	private void initSearch() {
		search = mapHelper.createSearch(this);
	}

	private GeoPoint getCenterPoint() {
		double longitude = hospital.getLongitude(); // 经度
		double latitude = hospital.getLatitude(); // 纬度
		// GeoPoint takes integer microdegrees, latitude first. For example, latitude 31.2 becomes
		// 31200000, and the cast drops any digits beyond the sixth decimal.
		return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
	}

	private void searchPoi(String keyword) {
		// Only nearby mode (loadType 1) searches, within searchRadius of the hospital; other modes
		// ignore the keyword. The search buttons sit in the search bar, which showSearchBar makes
		// visible only in that mode.
		switch (loadType) {
		case 1:
			search.poiSearchNearBy(keyword, getCenterPoint(), searchRadius);
			break;
		default:
			break;
		}
	}

	private void showSearchBar() {
		if (loadType == 1) {
			searchBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		// The map view is paused before the activity's own onPause.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Releases the map view before the activity itself is destroyed.
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The map view saves its state into the same bundle as the activity and restores it from
		// that bundle in onRestoreInstanceState.
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onClickMapPoi(MapPoi mapPoi) {
	}

	@Override
	public void onGetCurrentMap(Bitmap bitmap) {
	}

	@Override
	public void onMapAnimationFinish() {
	}

	@Override
	public void onMapLoadFinish() {
		// Redraws the map with the marker and closes the progress dialog started in initMap.
		mapView.refresh();
		ProgressDialogUtil.dismiss();
	}

	@Override
	public void onMapMoveFinish() {
	}

	@Override
	public void onClick(View v) {
		// Each button opens the progress dialog and searches one keyword: drug store, bank, hotel
		// or gas station. onPoiResult or onPoiError closes the dialog.
		switch (v.getId()) {
		case R.id.durgStoreBtn:
			ProgressDialogUtil.show(this);
			searchPoi("药店");
			break;
		case R.id.bankSearchBtn:
			ProgressDialogUtil.show(this);
			searchPoi("银行");
			break;
		case R.id.hotelSearchBtn:
			ProgressDialogUtil.show(this);
			searchPoi("酒店");
			break;
		case R.id.gasStationSearchBtn:
			ProgressDialogUtil.show(this);
			searchPoi("加油站");
			break;
		}
	}

	@Override
	public void onPoiResult(MKPoiResult res, int type, int error) {

		// A non-zero error or a null result shows the failure message and closes the dialog,
		// leaving the current overlays in place.
		if (error != 0 || res == null) {
			Toast.makeText(this,
					getString(R.string.Map_Search_Pois_Failed),
					Toast.LENGTH_LONG)
					.show();
			ProgressDialogUtil.dismiss();
			return;
		}
		// 搜索到poi结果，更新地图
		if (res.getCurrentNumPois() > 0) {
			NearbyPoiOverlay poiOverlay = new NearbyPoiOverlay(this, mapView,
					search);
			poiOverlay.setData(res.getAllPoi());

			// The overlays are rebuilt rather than appended. The map is cleared, the hospital
			// marker is added first and the POI overlay after it, so earlier results disappear and
			// the marker is kept.
			mapView.getOverlays().clear();
			mapView.getOverlays().add(mapHelper.getMarkerOverlay());
			mapView.getOverlays().add(poiOverlay);
			mapView.refresh();
			ProgressDialogUtil.dismiss();
		}

		// 搜索到poi城市列表
		else if (res.getCityListNum() > 0) {
			// A result with only a city list, or with nothing at all, just closes the dialog and
			// leaves the map unchanged.
			ProgressDialogUtil.dismiss();
		} else {
			ProgressDialogUtil.dismiss();
		}
	}

	@Override
	public void onPoiError(int type, int error) {
		// The message shows only for a non-zero error, but the dialog is closed either way.
		if (error != 0) {
			Toast.makeText(this,
					getString(R.string.Map_Search_Pois_Failed),
					Toast.LENGTH_SHORT)
					.show();
		}
		ProgressDialogUtil.dismiss();
	}

	@Override
	public void onNavigationError(int errCode) {
		// Code 2 shows the network-failure message and code 3 the search-parameter message. Any
		// other code shows nothing, and the dialog is closed in every case.
		if (errCode == 2) {
			Toast.makeText(this,
					getString(R.string.Map_Navigation_Network_Failed),
					Toast.LENGTH_LONG)
					.show();
		} else if (errCode == 3) {
			Toast.makeText(this,
					getString(R.string.Map_Navigation_Input_Search_Param),
					Toast.LENGTH_LONG)
					.show();
		}

		ProgressDialogUtil.dismiss();
	}

	@Override
	public void onNavigationFinished(int result) {
		// The result code is not examined; completion only closes the dialog.
		ProgressDialogUtil.dismiss();
	}
}
