/*
 * Specializes the shared check-code screen for recovering a password by phone. createIntent
 * carries the mobile number in, getPageType gives the base class page type 2, and getNextIntent
 * forwards the inherited mobile and verifyCode to the password-reset screen.
 */
package com.talvetor.plamHospital.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

public class CheckCodePwdActivity extends CheckCodeBaseActivity {
    private final int type = 2;

    public static Intent createIntent(Activity activity, String mobile) {
        return new IntentBuilder(activity, CheckCodePwdActivity.class)
                .withMobile(mobile)
                .getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
    }

    private void initActionBar() {
        com.actionbarsherlock.app.ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(), R.string.find_pwd_by_phone);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
    }

    @Override
    public int getPageType() {
        return type;
    }

    @Override
    public Intent getNextIntent() {
        // mobile and verifyCode are inherited fields, so this intent carries whatever values the
        // base screen holds when it is called.
        return PwdReSetPwdActivity.createIntent(this, mobile, verifyCode);
    }
}
