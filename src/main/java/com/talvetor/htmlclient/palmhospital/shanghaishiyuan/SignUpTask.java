/*
 * Registers a new user in the background with the account and password held by the sign-up confirm
 * activity and the auth code given to the constructor. On success a confirmation is toasted and
 * the activity finishes.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class SignUpTask extends LoadingAsyncTask {
    final SignUpConfirmActivity activity;

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return signUp();
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        onSignedUp((String) result);
    }

    public SignUpTask(SignUpConfirmActivity activity, Activity context, String authCode) {
        super(context);
        this.activity = activity;
        this.authCode = authCode;
    }

    /**
     * Returns null because registration yields nothing to show; a failure arrives as an exception
     * and skips onSignedUp.
     */
    public String signUp() throws OperationFailedException, JSONException {
        activity.mStub.registerUser(activity.account, authCode, activity.password);
        return null;
    }

    protected void onSignedUp(String result) throws PackageManager.NameNotFoundException {
        super.onSuccess(result);
        ErrorReporter.show(getActivity(), "注册成功");
        activity.finish();
    }

    private String authCode;
}
