package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;

/** The server keeps the message with the order, so only the order number goes out. */
class ResendMessageTask extends LoadingAsyncTask {
    final FinalOrderActivity activity;
    private final String phone;

    ResendMessageTask(FinalOrderActivity activity, Activity context, String phone, String message) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public Object call() throws Exception {
        activity.mStub.resendMessage(activity.submitResult.getOrderNo());
        return null;
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        super.onSuccess(result);
        ErrorReporter.showToast(activity, "短信已重新发送至 " + phone);
    }
}
