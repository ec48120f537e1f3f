/*
 * Shows the hospital plane graph for one graph index in a fragment that fills the layout. onCreate
 * sets the back-arrow title, measures the screen into screenInfo, and then hands graphIndex and
 * that screenInfo to a new PlaneGraphFragment. The measuring has to come first because the
 * fragment receives the object when it is constructed.
 */
package com.talvetor.plamHospital.control;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;

import com.actionbarsherlock.view.MenuItem;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.GuahaoBaseActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.plamHospital.fragment.PlaneGraphFragment;
import com.talvetor.plamHospital.entity.ScreenInfo;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;

@ContentView(R.layout.activity_hospital_pics)
public class HospitalFloorsNavigationActivity extends GuahaoBaseActivity {

	/**
	 * The key must match exactly, including its spelling "gragh_index". When the extra is absent,
	 * the field stays 0.
	 */
	@InjectExtra(value = "gragh_index", optional = true)
	private int graphIndex;
	/** 屏幕相关信息 */
	public ScreenInfo screenInfo = new ScreenInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initActionBar();
		initScreenInfo();
		showFloorFragment(savedInstanceState);
	}

	private void initActionBar() {
		com.actionbarsherlock.app.ActionBar actionBar = ActionBarHelper.setTitle(this,
				getSupportActionBar(), R.string.floor_navigation);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ic_back);
	}

	private void initScreenInfo() {
		WindowManager wm = getWindowManager();
		screenInfo.setScreenWidth(wm.getDefaultDisplay().getWidth());
		screenInfo.setScreenHeight(wm.getDefaultDisplay().getHeight());
		// The status bar is taken as 25 density units rounded up to pixels. For example, density
		// 1.5 gives 37.5, and ceil makes it 38.
		screenInfo
				.setStatusBarHeight((int) Math.ceil(getResources().getDisplayMetrics().density
						* 25));
		screenInfo.setActionBarHeight(getActionBarHeight());
	}

	private int getActionBarHeight() {
		// During onCreate the action bar may not have been laid out yet, so getHeight can be 0. In
		// that case the theme's actionBarSize is resolved instead, and 0 is returned if resolution
		// fails.
		int actionBarHeight = getSupportActionBar().getHeight();
		if (actionBarHeight == 0) {
			// 3.0 以下版本使用兼容库的 actionBarSize 属性
			TypedValue tv = new TypedValue();
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				// complexToDimensionPixelSize turns the theme dimension into pixels. For example,
				// 48dp at density 2.0 becomes 96.
				if (getTheme().resolveAttribute(android.R.attr.actionBarSize,
						tv, true))
					actionBarHeight = TypedValue.complexToDimensionPixelSize(
							tv.data, getResources().getDisplayMetrics());
			} else {
				if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
					actionBarHeight = TypedValue.complexToDimensionPixelSize(
							tv.data, getResources().getDisplayMetrics());
			}
		}
		return actionBarHeight;
	}

	private void showFloorFragment(Bundle savedInstanceState) {
		// This runs only on a fresh start. After recreation the fragment manager restores the
		// existing fragment, and skipping the replace keeps that restored one instead of
		// discarding it.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.floors_navigation_layout, new PlaneGraphFragment(graphIndex, screenInfo))
					.commit();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// Returns true for every item, so unhandled items are also reported as consumed.
		return true;
	}

}
