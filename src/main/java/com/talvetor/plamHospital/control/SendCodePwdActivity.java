/*
 * Runs sign-up's phone step for finding the password. Only the title, set through the protected
 * constructor, and the next screen, CheckCodePwdActivity with the phone, differ. Unlike its
 * parent, createIntent names this class directly.
 */
package com.talvetor.plamHospital.control;

import android.app.Activity;
import android.content.Intent;

import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.SignUpActivity;

/**
 * Finding the password, step 1: sign-up's phone step, followed by CheckCodePwdActivity.
 */
public class SendCodePwdActivity extends SignUpActivity {

    public SendCodePwdActivity() {
        super(R.string.find_pwd_by_phone);
    }

    public static Intent createIntent(Activity activity) {
        return new IntentBuilder(activity, SendCodePwdActivity.class).getIntent();
    }

    @Override
    protected Intent getNextIntent(String phone) {
        return CheckCodePwdActivity.createIntent(this, phone);
    }
}
