/*
 * Loads the organ list in the background and shows it as pages in the choose activity's view
 * pager, with the activity itself listening for page changes. If loading fails, the base error
 * handling runs and the activity is closed.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.adapter.OrganPagerAdapter;
import com.talvetor.guahao.server.entity.OrganEntity;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.util.List;

import org.json.JSONException;

class OrganListTask extends LoadingAsyncTask {
    final OrganChooseActivity activity;

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return loadOrgans();
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        showOrgans((List<OrganEntity>) result);
    }

    protected OrganListTask(OrganChooseActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    public List<OrganEntity> loadOrgans() throws OperationFailedException, JSONException {
        return activity.mStub.listOrgans();
    }

    protected void showOrgans(List<OrganEntity> organs) throws PackageManager.NameNotFoundException {
        super.onSuccess(organs);
        // The adapter is set before the page listener is attached.
        activity.viewPager
                .setAdapter(new OrganPagerAdapter(activity.getSupportFragmentManager(), organs));
        activity.viewPager.setOnPageChangeListener(activity);
    }

    /**
     * Calls the base handling first and then finishes, so a failed load returns the user to the
     * previous screen rather than leaving an empty pager.
     */
    @Override
    protected void onException(Exception e) {
        super.onException(e);
        activity.finish();
    }
}
