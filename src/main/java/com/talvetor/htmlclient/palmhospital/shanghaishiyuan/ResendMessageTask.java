/*
 * Resends the order message as a LoadingAsyncTask. call() asks the server through the activity's
 * mStub and returns null, and onSuccess confirms with a toast naming the phone.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;

/** Sends the order's message to the patient's phone again. */
class ResendMessageTask extends LoadingAsyncTask {
    final FinalOrderActivity activity;
    private final String phone;
    private final String message;

    /**
     * activity supplies mStub and the toast, while context goes to the base task.
     */
    ResendMessageTask(FinalOrderActivity activity, Activity context, String phone, String message) {
        super(context);
        this.activity = activity;
        this.phone = phone;
        this.message = message;
    }

    @Override
    public Object call() throws Exception {
        activity.mStub.resendMessage(phone, message);
        return null;
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        super.onSuccess(result);
        ErrorReporter.showToast(activity, "短信已重新发送至 " + phone);
    }
}
