/*
 * First sign-up step: onNextStep asks the server to send a code to the typed phone. Only on
 * success does it open getNextIntent(phone) and close this screen. Subclasses change the title
 * through the protected constructor and the next screen through getNextIntent, and reuse the rest.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.guahao.util.LoadingAsyncTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Sign-up step 1: the server sends an SMS code to the phone, then getNextIntent's screen takes it.
 */
@ContentView(R.layout.activity_send_code)
public class SignUpActivity extends BackBaseActivity {

    @InjectView(R.id.send_code_phone_input)
    private EditText phoneInput;

    public SignUpActivity() {
        this(R.string.register);
    }

    protected SignUpActivity(int title) {
        super(title, R.string.next_step);
    }

    public static Intent createIntent() {
        // Names no class; the screen is found by the SIGN_UP action.
        return new IntentBuilder("SIGN_UP").getIntent();
    }

    protected Intent getNextIntent(String phone) {
        return SignUpConfirmActivity.createIntent(this, phone);
    }

    @Override
    protected void onNextStep() {
        // Read once before the task, so the number sent and the one passed on are the same even if
        // the field changes meanwhile.
        final String phone = phoneInput.getText().toString().trim();
        new LoadingAsyncTask<Void>(this) {
            @Override
            public Void call() throws Exception {
                mStub.sendSmsCode(phone);
                return null;
            }

            @Override
            protected void onSuccess(Void v) throws PackageManager.NameNotFoundException {
                super.onSuccess(v);
                startActivity(getNextIntent(phone));
                // Finishing removes this step from the back stack, so Back from the next screen
                // skips it.
                finish();
            }
        }.execute();
    }
}
