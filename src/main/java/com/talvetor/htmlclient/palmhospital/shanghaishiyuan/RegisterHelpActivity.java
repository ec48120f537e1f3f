/*
 * Shows booking help as pages in a ViewPager, with one action bar tab per page, and keeps the two
 * in step both ways. Picking a tab moves the pager through onTabSelected, and swiping the pager
 * selects the matching tab through onPageSelected. Tabs and pages are matched only by position, so
 * the tab order set up in setupActionBar has to follow the page order of HelpPagerAdapter.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.talvetor.guahao.adapter.HelpPagerAdapter;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_register_help)
public class RegisterHelpActivity extends GuahaoBaseActivity implements
                                                            ViewPager.OnPageChangeListener,
                                                            com.actionbarsherlock.app.ActionBar.TabListener
{
    @InjectView(R.id.register_help_view_pager)
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setupActionBar();
        // Pages come from HelpPagerAdapter through the support fragment manager, and the activity
        // itself listens for page changes so it can move the tab selection.
        viewPager.setAdapter(new HelpPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(this);
    }

    private void setupActionBar()
    {
        com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("预约帮助");
        // The home button shows a back icon, and onOptionsItemSelected closes the screen when
        // android.R.id.home is chosen.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);

        // 标签页导航，每个标签对应一页帮助
        actionBar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_TABS);

        // The three tabs sit at positions 0, 1 and 2, and each reports to this activity. For
        // example, the second tab has position 1 and maps to pager page 1.
        com.actionbarsherlock.app.ActionBar.Tab registerTab = actionBar
                .newTab().setText("注册登录").setTabListener(this);
        actionBar.addTab(registerTab);
        com.actionbarsherlock.app.ActionBar.Tab accountTab = actionBar.newTab()
                .setText("帐号相关").setTabListener(this);
        actionBar.addTab(accountTab);
        com.actionbarsherlock.app.ActionBar.Tab orderTab = actionBar.newTab()
                .setText("预约相关").setTabListener(this);
        actionBar.addTab(orderTab);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item)
    {
        // Every item, handled or not, is reported as consumed by returning true.
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;

        default:
            break;
        }

        return true;
    }

    // 选中标签时切换到对应页面
    @Override
    public void onTabSelected(com.actionbarsherlock.app.ActionBar.Tab tab,
                  android.support.v4.app.FragmentTransaction transaction)
    {
        // The tab position is used directly as the page index.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(com.actionbarsherlock.app.ActionBar.Tab tab,
                  android.support.v4.app.FragmentTransaction transaction)
    {
    }

    @Override
    public void onTabReselected(com.actionbarsherlock.app.ActionBar.Tab tab,
                  android.support.v4.app.FragmentTransaction transaction)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
    }

    // 页面切换后同步选中的标签
    @Override
    public void onPageSelected(int position)
    {
        // The page index is used directly as the tab index. If a tab selection caused this swipe,
        // the pager is already on the same position.
        getSupportActionBar().setSelectedNavigationItem(position);
    }
}
