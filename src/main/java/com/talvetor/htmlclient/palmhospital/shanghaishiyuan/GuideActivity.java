/*
 * Runs a swipeable introduction. GuidePagerAdapter provides the pages, three ImageView indicators
 * mirror the current page, and the skip button appears only on the last indicator's page. onCreate
 * gathers the indicators into a list first, because updateIndicators walks that list when it is
 * called right away for page 0 and again on each selection.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.DirectionalViewPager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.talvetor.guahao.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_guide)
public class GuideActivity extends GuahaoBaseActivity implements
		ViewPager.OnPageChangeListener {

	@InjectView(R.id.pager)
	private DirectionalViewPager pager;

	@InjectView(R.id.pass_guide)
	private Button passGuideButton;

	@InjectView(R.id.imgIndication_01)
	private ImageView indicator1;

	@InjectView(R.id.imgIndication_02)
	private ImageView indicator2;

	@InjectView(R.id.imgIndication_03)
	private ImageView indicator3;
	
	private final List<ImageView> indicators=new ArrayList<ImageView>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		collectIndicators();

		pager.setOrientation(0);

		pager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
		pager.setOnPageChangeListener(this);
		
		passGuideButton.setOnClickListener(new PassGuideClickListener(this));
		
		updateIndicators(0);
		
	}

	private void collectIndicators() {
		indicators.add(indicator1);
		indicators.add(indicator2);
		indicators.add(indicator3);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		updateIndicators(position);

	}

	/**
	 * Each indicator is marked by its drawable level: 1 for the current page and 0 for the rest.
	 * With three indicators, cur 2 sets the third to level 1 and shows the button, while cur 0 or
	 * 1 makes the button INVISIBLE, so it keeps its layout space.
	 */
	private void updateIndicators(int cur) {
		int count = indicators.size();
		for (int i = 0; i < count; ++i) {
			Drawable drawable = indicators.get(i).getDrawable();

			if (cur == i) {
				drawable.setLevel(1);
			} else {
				drawable.setLevel(0);
			}
		}

		if (cur == count - 1) {
			passGuideButton.setVisibility(View.VISIBLE);
		} else {
			passGuideButton.setVisibility(View.INVISIBLE);
		}
	}

}
