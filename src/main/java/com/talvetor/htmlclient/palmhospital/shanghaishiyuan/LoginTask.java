package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.util.LoadingAsyncTask;

// The server layer keeps the token, so home hides its login bar once this screen closes.
class LoginTask extends LoadingAsyncTask<String> {
    final LoginActivity activity;
    private final String account;
    private final String pwd;

    LoginTask(LoginActivity activity, Activity context, String account, String pwd) {
        super(context);
        this.activity = activity;
        this.account = account;
        this.pwd = pwd;
    }

    @Override
    public String call() throws Exception {
        return activity.mStub.login(account, pwd);
    }

    @Override
    protected void onSuccess(String token) throws PackageManager.NameNotFoundException {
        super.onSuccess(token);
        activity.finish();
    }
}
