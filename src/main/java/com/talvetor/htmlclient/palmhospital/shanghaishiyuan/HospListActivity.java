/*
 * Shows HospitalListFragment in R.id.container under an action bar whose home button finishes the
 * activity.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.talvetor.guahao.fragment.HospitalListFragment;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_hosp_list)
public class HospListActivity extends GuahaoBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fragment is added only on first creation. After recreation the FragmentManager
		// restores the existing fragment, and replacing it here would swap it for a fresh one.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, new HospitalListFragment()).commit();
		}
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.hosp_list_title);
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
		return true;
	}

}
