/*
 * Second sign-up step: the mobile comes as an extra, and the user types the SMS code and a
 * password. Submit starts SignUpTask with this activity.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talvetor.guahao.util.IntentBuilder;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * Sign-up step 2: the SMS code and the password; SignUpTask registers the account.
 */
@ContentView(R.layout.activity_sign_up_confirm)
public class SignUpConfirmActivity extends BackBaseActivity {

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.MOBILE")
    String account;
    /**
     * Package-visible like account; it is filled only in onNextStep, so it stays null until the
     * first submit.
     */
    String password;

    @InjectView(R.id.sign_up_code_input)
    private EditText codeInput;
    @InjectView(R.id.sign_up_pwd_input)
    private EditText pwdInput;

    public SignUpConfirmActivity() {
        super(R.string.register, R.string.submit);
    }

    static Intent createIntent(Activity activity, String mobile) {
        return new IntentBuilder(activity, SignUpConfirmActivity.class).withMobile(mobile).getIntent();
    }

    @Override
    protected void onNextStep() {
        // Set before the task is created, whereas the code goes to SignUpTask as an argument.
        password = pwdInput.getText().toString().trim();
        new SignUpTask(this, this, codeInput.getText().toString().trim()).execute();
    }
}
