package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.talvetor.guahao.adapter.HelpPagerAdapter;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Help screen: each action bar tab shows one help page in the pager, and swiping the pager moves
 * the tab selection to match.
 */
@ContentView(R.layout.activity_register_help)
public class RegisterHelpActivity extends GuahaoBaseActivity implements
                                                            android.support.v4.view.bg,
                                                            com.actionbarsherlock.a.f
{
    @InjectView(R.id.register_help_view_pager)
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setupActionBar();
        // The pager is moved to the position that the selected tab reports, so the pages in
        // HelpPagerAdapter must stay in the same order as the three tabs added in setupActionBar.
        viewPager.setAdapter(new HelpPagerAdapter(getSupportFragmentManager()));
        // Page changes come back to this activity so the tab selection can follow swipes.
        viewPager.setOnPageChangeListener(this);
    }

    private void setupActionBar()
    {
        com.actionbarsherlock.a.a actionBar = c();
        actionBar.a("预约帮助");
        actionBar.d(true);
        actionBar.a(R.drawable.ic_back);

        // 标签页导航，每个标签对应一页帮助
        actionBar.d(2);

        // Adding, removing or reordering tabs here must be matched by the same change in
        // HelpPagerAdapter.
        com.actionbarsherlock.a.e registerTab = actionBar
                .a().a("注册登录").a(this);
        actionBar.a(registerTab);
        com.actionbarsherlock.a.e accountTab = actionBar.a()
                .a("帐号相关").a(this);
        actionBar.a(accountTab);
        com.actionbarsherlock.a.e orderTab = actionBar.a()
                .a("预约相关").a(this);
        actionBar.a(orderTab);
    }

    @Override
    public boolean a(com.actionbarsherlock.b.j item)
    {
        switch (item.c()) {
        case android.R.id.home:
            finish();
            break;

        default:
            break;
        }

        // Returns true for every item, including ones it does not handle.
        return true;
    }

    // 选中标签时切换到对应页面
    @Override
    public void a(com.actionbarsherlock.a.e tab,
                  android.support.v4.app.ae transaction)
    {
        viewPager.setCurrentItem(tab.a());
    }

    @Override
    public void b(com.actionbarsherlock.a.e tab,
                  android.support.v4.app.ae transaction)
    {
    }

    @Override
    public void c(com.actionbarsherlock.a.e tab,
                  android.support.v4.app.ae transaction)
    {
    }

    @Override
    public void b(int state)
    {
    }

    @Override
    public void a(int position, float offset, int offsetPixels)
    {
    }

    // 页面切换后同步选中的标签
    @Override
    public void a(int position)
    {
        c().b(position);
    }
}
