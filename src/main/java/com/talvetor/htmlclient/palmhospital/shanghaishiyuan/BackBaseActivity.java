/*
 * Base screen with an injected ServerApi and title and next label resource ids fixed at
 * construction. onCreate builds the action bar from them. Clicks go to onClick, where the bar's
 * home button finishes and any other view calls onNextStep, which subclasses override.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.util.ActionBarHelper;

/**
 * A screen with its title and a back button in the action bar. Given a next label (not 0), the bar
 * is the custom view whose next button runs onNextStep().
 */
public abstract class BackBaseActivity extends BaseActivity implements View.OnClickListener {
    @Inject
    protected ServerApi mStub;
    private final int title;
    private final int next;

    protected BackBaseActivity(int title, int next) {
        this.title = title;
        this.next = next;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (next != 0) {
            ActionBarHelper.setCustomView(this, getSupportActionBar(), null, getString(title), getString(next), null);
            // Returns early, so the custom bar skips the home button and back icon setup below.
            return;
        }
        ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(), title);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections count as handled, not only home.
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionbar_home_btn) {
            finish();
        } else {
            onNextStep();
        }
    }

    /**
     * Does nothing by default, so a screen with a next label but no override ignores the button.
     */
    protected void onNextStep() {
    }
}
