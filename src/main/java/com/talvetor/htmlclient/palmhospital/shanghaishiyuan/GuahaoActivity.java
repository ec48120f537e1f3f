/*
 * Hosts the registration screen as a paged view. GuahaoPagerAdapter supplies the pages, and
 * onPageSelected keeps two PagingIndicator views in step with the visible page. The action bar's
 * home button simply finishes the activity.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.fragment.GuahaoPageFragment;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.view.PagingIndicator;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.palm_guahao_main)
public class GuahaoActivity extends GuahaoBaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.pager)
    private ViewPager pager;
    private GuahaoPagerAdapter pagerAdapter;
    @Inject
    private ServerApi mStub;

    @InjectView(R.id.radioPaging1)
    private PagingIndicator pagingIndicator1;
    @InjectView(R.id.radioPaging2)
    private PagingIndicator pagingIndicator2;

    GuahaoPageFragment fragment = new GuahaoPageFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        setupPager();
    }

    private void setupActionBar() {
        ActionBar actionBar = ActionBarHelper.setTitle(this,
                getSupportActionBar(), R.string.guahao);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
    }

    private void setupPager() {
        // The adapter gets this activity and the support FragmentManager, so its pages are
        // fragments managed by this activity.
        pagerAdapter = new GuahaoPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // The listener is attached before setCurrentItem(0), so any selection callback from that
        // call already reaches onPageSelected.
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(0);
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
        // Returning true for every item means no menu selection reaches the superclass.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // One indicator is checked per page: position 0 checks the first and position 1 the
        // second. Any other position leaves both unchanged, keeping the previous state.
        switch (position) {
            case 0:
                pagingIndicator2.setChecked(false);
                pagingIndicator1.setChecked(true);
                break;
            case 1:
                pagingIndicator2.setChecked(true);
                pagingIndicator1.setChecked(false);
                break;
            default:
                break;
        }
    }

}
