package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.adapter.OrganPagerAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.util.ActionBarHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 分诊: the recommend page and the body-part page (OrganListTask fills the pager).
 */
@ContentView(R.layout.activity_organ_choose)
public class OrganChooseActivity extends GuahaoBaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @InjectView(R.id.organ_pager)
    ViewPager viewPager;
    @InjectView(R.id.organ_tab_recommend)
    private TextView recommendTab;
    @InjectView(R.id.organ_tab_body)
    private TextView bodyTab;
    @Inject
    ServerApi mStub;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(), R.string.fenzhen);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        recommendTab.setOnClickListener(this);
        bodyTab.setOnClickListener(this);
        recommendTab.setSelected(true);
        new OrganListTask(this, this).execute();
    }

    @Override
    public void onClick(View view) {
        viewPager.setCurrentItem(view == recommendTab ? 0 : 1);
    }

    @Override
    public void onPageSelected(int position) {
        recommendTab.setSelected(position == 0);
        bodyTab.setSelected(position == 1);
        ((OrganPagerAdapter) viewPager.getAdapter()).onPageSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
