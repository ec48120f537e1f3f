/*
 * Loads the symptoms for the activity's current organ in the background and shows them in a new
 * symptom list fragment. Each successful run replaces whatever fragment sits in the disease
 * container, so repeated loads do not stack lists.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentTransaction;

import com.talvetor.guahao.fragment.SymptomListFragment;
import com.talvetor.guahao.server.entity.SymptomEntity;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.util.List;

import org.json.JSONException;

class SymptomLoadTask extends LoadingAsyncTask {
    final SymptomChooseActivity activity;

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return loadSymptoms();
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        showSymptoms((List<SymptomEntity>) result);
    }

    protected SymptomLoadTask(SymptomChooseActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    public List<SymptomEntity> loadSymptoms() throws OperationFailedException, JSONException {
        return activity.mStub.listSymptoms(activity.organ);
    }

    /**
     * Runs after loading; the fragment transaction is committed here but applied asynchronously,
     * so the new list appears on a later pass of the main thread rather than inside this call.
     */
    protected void showSymptoms(List<SymptomEntity> symptoms) throws PackageManager.NameNotFoundException {
        super.onSuccess(symptoms);
        SymptomListFragment fragment = SymptomListFragment.newInstance(symptoms);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.disease_container, fragment);
        transaction.commit();
    }
}
