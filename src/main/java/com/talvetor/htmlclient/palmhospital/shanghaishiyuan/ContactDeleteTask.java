/*
 * Deletes one contact by id on a background task, then tells the update contact screen it was
 * removed. call runs deleteContact off the UI thread, and the base class hands its result to
 * onSuccess.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class ContactDeleteTask extends LoadingAsyncTask {
    final UpdateContactActivity activity;

    public Object call() throws OperationFailedException, JSONException {
        return deleteContact();
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        onContactDeleted((Boolean) result);
    }

    protected ContactDeleteTask(UpdateContactActivity activity, Activity context, String contactId) {
        super(context);
        this.activity = activity;
        this.contactId = contactId;
    }

    /**
     * Returns true whenever the stub call returns; a failed delete surfaces as an exception, so
     * onDeleted is reached only after the stub call completed.
     */
    public Boolean deleteContact() throws OperationFailedException, JSONException {
        activity.mStub.deleteContact(contactId);
        return true;
    }

    protected void onContactDeleted(Boolean result) throws PackageManager.NameNotFoundException {
        super.onSuccess(result);
        if (result) {
            activity.onDeleted();
        }
    }

    private String contactId;
}
