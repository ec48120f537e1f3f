/*
 * Last step of finding the password. The mobile and the SMS code come as extras written by
 * createIntent, and the user types a new password. onNextStep sends all three to
 * mStub.resetPassword in a LoadingAsyncTask; on success a message is shown and the screen closes.
 */
package com.talvetor.plamHospital.control;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.guahao.util.LoadingAsyncTask;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.BackBaseActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * Finding the password, last step: the new password, set with the mobile and SMS code.
 */
@ContentView(R.layout.activity_pwd_reset)
public class PwdReSetPwdActivity extends BackBaseActivity {

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.MOBILE")
    private String mobile;
    /**
     * Passed on unchecked from the code screen; whether it is valid is known only when
     * resetPassword runs.
     */
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.CHECK_CODE")
    private String verifyCode;
    @InjectView(R.id.pwd_reset_input)
    private EditText pwdInput;

    public PwdReSetPwdActivity() {
        super(R.string.find_pwd_by_phone, R.string.submit);
    }

    public static Intent createIntent(Activity activity, String mobile, String verifyCode) {
        return new IntentBuilder(activity, PwdReSetPwdActivity.class)
                .withMobile(mobile).withCheckCode(verifyCode).getIntent();
    }

    @Override
    protected void onNextStep() {
        // Read before the task starts, so the inner class captures the value typed at submit time.
        final String pwd = pwdInput.getText().toString().trim();
        new LoadingAsyncTask<Void>(this) {
            @Override
            public Void call() throws Exception {
                mStub.resetPassword(mobile, verifyCode, pwd);
                return null;
            }

            @Override
            protected void onSuccess(Void v) throws PackageManager.NameNotFoundException {
                super.onSuccess(v);
                ErrorReporter.show(PwdReSetPwdActivity.this, "密码重置成功");
                finish();
            }
        }.execute();
    }
}
