/*
 * Verifies one contact's phone. The send-code button asks the server to text a code to that phone.
 * The custom bar's next button goes through BackBaseActivity to onNextStep, which starts
 * ContactVerifyTask with the trimmed code. The task is given this activity and calls back
 * showVerifyResult. On success the screen returns RESULT_OK, which makes ContactChooseActivity
 * reload its contacts.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.guahao.util.LoadingAsyncTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * Verifies a contact's phone: the server sends an SMS code to it, and ContactVerifyTask submits
 * the code the user typed.
 */
@ContentView(R.layout.activity_contact_verify_phone)
public class ContactVerifyPhoneActivity extends BackBaseActivity {

    @InjectView(R.id.verify_phone_number)
    private TextView phoneText;
    @InjectView(R.id.verify_phone_code)
    private EditText codeEdit;
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.CONTACT_ENTITY")
    private ContactEntity contact;

    /** A contact's phone is verified with the contact; the user's own with the profile. */
    boolean isContactMode;

    public ContactVerifyPhoneActivity() {
        // A non-zero next label, so BackBaseActivity builds the custom bar with a submit button.
        super(R.string.verify_phone_title, R.string.verify_phone_submit);
    }

    static Intent createIntent(Activity activity, ContactEntity contact) {
        return new IntentBuilder(activity, ContactVerifyPhoneActivity.class).withContact(contact).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ContactChooseActivity sends only non-self contacts here, so from that screen this is
        // always true.
        isContactMode = !contact.isSelf();
        phoneText.setText(contact.getName() + "  " + contact.getPhone());
    }

    @Override
    public void onClick(View view) {
        // Only the send-code button is handled here. The home and next buttons fall through to
        // BackBaseActivity, which finishes or calls onNextStep.
        if (view.getId() != R.id.verify_phone_send_code) {
            super.onClick(view);
            return;
        }
        new LoadingAsyncTask<Void>(this) {
            @Override
            public Void call() throws Exception {
                // The code is sent to the contact's phone, the same number the screen shows.
                mStub.sendSmsCode(contact.getPhone());
                return null;
            }

            @Override
            protected void onSuccess(Void v) throws PackageManager.NameNotFoundException {
                super.onSuccess(v);
                ErrorReporter.showToast(ContactVerifyPhoneActivity.this, "验证码已发送");
            }
        }.execute();
    }

    @Override
    protected void onNextStep() {
        // This activity is passed twice, and the code is trimmed, so surrounding spaces do not
        // fail the check.
        new ContactVerifyTask(this, this, contact, codeEdit.getText().toString().trim()).execute();
    }

    /** False after a failure, which the task has already reported. */
    void showVerifyResult(Boolean verified) {
        if (verified) {
            ErrorReporter.showToast(this, "验证成功");
            // RESULT_OK is what makes the calling list reload.
            setResult(RESULT_OK);
            finish();
        }
    }
}
