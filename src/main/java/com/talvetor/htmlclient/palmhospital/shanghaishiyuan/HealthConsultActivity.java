/*
 * Shows the consultation list by placing the fragment from AdviceFragmentFactory into
 * advice_list_container. The action bar's back icon finishes the activity.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.talvetor.guahao.fragment.AdviceFragmentFactory;
import com.talvetor.guahao.util.ActionBarHelper;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_advice_list)
public class HealthConsultActivity extends GuahaoBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        showAdviceList();
    }

    /**
     * 展示咨询信息
     */
    private void showAdviceList() {
        Fragment fragment = AdviceFragmentFactory.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This runs on every onCreate, including recreation, so a fragment restored by the
        // FragmentManager is replaced by a new instance rather than kept.
        transaction.replace(R.id.advice_list_container, fragment);
        transaction.commit();
    }

    /**
     * 设置actionBar
     */
    private void setupActionBar() {
        ActionBar actionBar = ActionBarHelper.setTitle(
                this, getSupportActionBar(), R.string.zixun);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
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
        // Always returns true, treating every menu item as handled even when it is not home.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the superclass, so Back behaves as it would without this override.
        super.onBackPressed();
    }
}
