/*
 * Shows the symptoms of one body part. The OrganEntity arrives serialized in EXTRA_ORGAN, and its
 * name becomes the action bar title. SymptomLoadTask is started with this activity from onCreate.
 * The home button, with a back icon, closes the screen.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.OrganEntity;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.IntentBuilder;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;

/**
 * The symptoms of one body part (SymptomLoadTask puts them in disease_container).
 */
@ContentView(R.layout.activity_symptom_choose)
public class SymptomChooseActivity extends GuahaoBaseActivity {

    private static final String EXTRA_ORGAN = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORGAN_ENTITY";

    @InjectExtra(EXTRA_ORGAN)
    OrganEntity organ;
    @Inject
    ServerApi mStub;

    public static Intent createIntent(Activity activity, OrganEntity organ) {
        return new IntentBuilder(activity, SymptomChooseActivity.class).putSerializable(EXTRA_ORGAN, organ).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(), organ.getName());
        // Enabling the home button is what lets android.R.id.home reach onOptionsItemSelected.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        new SymptomLoadTask(this, this).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, not just home, so no menu item falls through to other
        // handlers.
        return true;
    }
}
