/*
 * Shows the settings screen by hosting a SettingFragment in the container view under the tag
 * "setting". The action bar has a title and a back icon that closes the activity.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.talvetor.guahao.fragment.BaseFragment;
import com.talvetor.guahao.fragment.SettingFragment;
import com.talvetor.guahao.util.ActionBarHelper;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_contact_choose)
public class SettingActivity extends GuahaoBaseActivity {

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        restoreFragment(savedInstanceState);
    }

    private void setupActionBar() {
        com.actionbarsherlock.app.ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(), R.string.home_settings);

        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
    }

    private void restoreFragment(Bundle savedInstanceState) {
        // A new fragment is created only on first creation. After recreation the fragment manager
        // restores it, so it is looked up by tag instead of a second copy being added.
        if (savedInstanceState == null) {
            fragment = new SettingFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "setting").commit();
        } else {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("setting");
        }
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
        // Home finishes the activity, and the result of super is returned for every item.
        return super.onOptionsItemSelected(item);
    }

}
