/*
 * Hosts two tabs in one activity: a plane-graph fragment and a floors fragment, switched by a
 * TabManager that owns the mytabcontent area. onCreate sets the title, measures the screen into
 * screenInfo, and then builds the tabs. The measuring must precede initTabs because screenInfo is
 * put into the first tab's arguments. Tab changes come back through onTabChanged, which only logs
 * the new tab id.
 */
package com.talvetor.plamHospital.control;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TabHost;

import com.actionbarsherlock.view.MenuItem;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.plamHospital.fragment.FloorsFragment;
import com.talvetor.plamHospital.fragment.PlaneGraphFragment;
import com.talvetor.plamHospital.entity.ScreenInfo;
import com.talvetor.plamHospital.entity.TabChangeListener;
import com.talvetor.plamHospital.entity.TabManager;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_hospital_inner_navigation)
public class HospitalInnerNavigationActivity extends com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity implements
		TabChangeListener {
	@InjectView(R.id.weiyi_tabhost)
	private TabHost tabHost;
	/**
	 * Created in initTabs and bound to the TabHost and its content container. It forwards tab
	 * switches to this activity as the TabChangeListener.
	 */
	private TabManager tabManager;
	/** 屏幕相关信息 */
	public ScreenInfo screenInfo = new ScreenInfo();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initActionBar();
		initScreenInfo();
		initTabs();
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
		// Uses 25 density units rounded up. For example, density 3.0 gives exactly 75 pixels.
		screenInfo
				.setStatusBarHeight((int) Math.ceil(getResources().getDisplayMetrics().density
						* 25));
		screenInfo.setActionBarHeight(getActionBarHeight());
	}
	
	private int getActionBarHeight() {
		// A height of 0 means the bar has no measured size yet, so the theme's actionBarSize is
		// resolved instead. If that also fails, the result stays 0.
		int actionBarHeight = getSupportActionBar().getHeight();
		if (actionBarHeight == 0) {
			// 3.0 以下版本使用兼容库的 actionBarSize 属性
			TypedValue tv = new TypedValue();
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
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
	
	private void initTabs() {
		// setup() is required before adding tabs to a TabHost found by id rather than hosted by a
		// TabActivity.
		tabHost.setup();
		tabManager = new TabManager(this, tabHost, R.id.mytabcontent);
		tabManager.setTabChangeListener(this);
		
		tabHost.setCurrentTab(0);
		// The tab id "plane_grap" shows PlaneGraphFragment with the index and screen info from
		// createTabArgs. These tab ids are the values onTabChanged receives.
		tabManager.addTab(
				tabHost.newTabSpec("plane_grap").setIndicator(
						createTabIndicator(R.layout.tab_home_layout)),
				PlaneGraphFragment.class, createTabArgs());
		
		// The floors tab passes null arguments, so FloorsFragment gets no bundle.
		tabManager.addTab(
				tabHost.newTabSpec("floors").setIndicator(
						createTabIndicator(R.layout.tab_letter_layout)),
				FloorsFragment.class, null);
	}
	
	private View createTabIndicator(int layout) {
		// Inflated with no parent, so the XML root's layout_ attributes are not applied at this
		// point.
		return LayoutInflater.from(this).inflate(layout, null);
	}
	
	private Bundle createTabArgs() {
		Bundle args = new Bundle();
		// Index 0 is stored under the same "gragh_index" key that the floors-navigation screen
		// reads. screenInfo goes in as a Serializable, so initScreenInfo must already have filled
		// it.
		args.putSerializable("gragh_index", 0);
		args.putSerializable("screen_info", screenInfo);
		return args;
	}
	
	@Override
	public void onTabChanged(String tabId) {
		// Logs at error level on every switch. There is no other reaction to tab changes.
		Log.e(getClass().getSimpleName(), "tabId: " + tabId);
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
		// Returns true for every item. Only home has an effect, which is to close this screen.
		return true;
	}
	
}
