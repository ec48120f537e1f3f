/*
 * Shows a gallery of seven floor images and, on any tap, opens the tabbed plane-graph and floors
 * screen. onCreate measures the screen first, because the adapter needs the screen size and the
 * combined status-bar and action-bar height before the gallery receives it. The image list is
 * built in code in buildFloorImages.
 */
package com.talvetor.plamHospital.control;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.actionbarsherlock.view.MenuItem;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.BaseActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.plamHospital.module.Image;
import com.talvetor.plamHospital.view.GalleryAdapter;
import com.talvetor.plamHospital.view.MyGallery;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_hospital_pics)
public class HospitalPicsActivity extends BaseActivity {
	
	@InjectView(R.id.hospitalGallery)
	private MyGallery gallery;

	/**
	 * Built in onCreate from buildFloorImages and sized with the values that initScreenInfo
	 * stores.
	 */
	private GalleryAdapter adapter;
	private final String tag = getClass().getSimpleName();

	// 屏幕相关参数
	private int screenWidth = 0;
	/**
	 * All four size fields are filled by initScreenInfo and read once in onCreate when the adapter
	 * is configured. They stay 0 if read before that.
	 */
	private int screenHeight = 0;
	private int statusBarHeight = 0;
	private int actionBarHeight = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initActionBar();
		initScreenInfo();
		
		adapter = new GalleryAdapter(this, buildFloorImages());
		adapter.setScreenSize(screenWidth, screenHeight);
		// The adapter receives both bars as a single sum. For example, a 38-pixel status bar plus
		// a 96-pixel action bar gives 134.
		adapter.setBarHeight(statusBarHeight + actionBarHeight);
		// Fading edges are turned off in both directions, so the pictures are drawn without faded
		// borders.
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setAdapter(adapter);
		// A tap on a picture opens the plane graph and floors tabs.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position is ignored. Every picture opens the same tabbed screen,
				// whose first tab passes graph index 0.
				startActivity(new Intent(HospitalPicsActivity.this, HospitalInnerNavigationActivity.class));
			}
		});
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

	private void initActionBar() {
		com.actionbarsherlock.app.ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(),
				R.string.hospitalFloorNavigation);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ic_back);
	}
	
	private void initScreenInfo() {
		WindowManager wm = getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		// Uses 25 density units rounded up. For example, density 2.0 gives 50 pixels.
		statusBarHeight = (int) Math.ceil(getResources().getDisplayMetrics().density * 25);
		actionBarHeight = getActionBarHeight();
		
		Log.d(tag, "initMemberParam mScreenWidth:" + screenWidth + ", mScreenHeight:" 
				+ screenHeight);
		Log.d(tag, "initMemberParam mStatusBarHeight:" + statusBarHeight + "ActionBarHeight: "
				+ actionBarHeight);
	}
	
	private int getActionBarHeight() {
		// A value of 0 means there is no measured height yet, so the theme's actionBarSize is used
		// instead. The method returns 0 if that cannot be resolved.
		int actionBarHeight = getSupportActionBar().getHeight();
		if (actionBarHeight == 0) {
			// 3.0 以下版本使用兼容库的 actionBarSize 属性
		    TypedValue tv = new TypedValue();
		    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				if (getTheme().resolveAttribute(
		        		android.R.attr.actionBarSize, tv, true))
		            actionBarHeight = TypedValue.complexToDimensionPixelSize
		            		(tv.data, getResources().getDisplayMetrics());
			} else {
			    if (getTheme().resolveAttribute(
	                      R.attr.actionBarSize, tv, true))
	              actionBarHeight = TypedValue.complexToDimensionPixelSize
	              		(tv.data, getResources().getDisplayMetrics());
			}
		}
		return actionBarHeight;
	}
	
	/**
	 * The list order is the gallery order: floor1.jpg to floor6.jpg at positions 0 to 5, then
	 * plane_graph.jpg at position 6. Every entry uses type 0.
	 */
	private ArrayList< Image > buildFloorImages() {
		ArrayList< Image > allImages = new ArrayList<Image>();
		
		Image image1 = new Image();
		image1.setType(0);
		image1.setPath("floor1.jpg");
		allImages.add(image1);
		
		Image image2 = new Image();
		image2.setType(0);
		image2.setPath("floor2.jpg");
		allImages.add(image2);
		
		Image image3 = new Image();
		image3.setType(0);
		image3.setPath("floor3.jpg");
		allImages.add(image3);
		
		Image image4 = new Image();
		image4.setType(0);
		image4.setPath("floor4.jpg");
		allImages.add(image4);
		
		Image image5 = new Image();
		image5.setType(0);
		image5.setPath("floor5.jpg");
		allImages.add(image5);
		
		Image image6 = new Image();
		image6.setType(0);
		image6.setPath("floor6.jpg");
		allImages.add(image6);
		
		Image image7 = new Image();
		image7.setType(0);
		image7.setPath("plane_graph.jpg");
		allImages.add(image7);
		
		return allImages;
	}

}
