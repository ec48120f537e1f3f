package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.Intent;
import android.view.View;

import roboguice.inject.ContentView;

/**
 * The logged-in user's entries; logout ends the session and goes back home, which shows its
 * login bar again.
 */
@ContentView(R.layout.activity_personal_center)
public class PersonalCenterActivity extends BackBaseActivity {

    public PersonalCenterActivity() {
        super(R.string.personal_center, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.personal_center_info:
            startActivity(new Intent(this, PersonalInfoActivity.class));
            break;
        case R.id.personal_center_contacts:
            startActivity(ContactChooseActivity.createIntent(this));
            break;
        case R.id.personal_center_orders:
            startActivity(new Intent(this, AppointmentOrderManageActivity.class));
            break;
        case R.id.personal_center_settings:
            startActivity(new Intent(this, SettingActivity.class));
            break;
        case R.id.personal_center_feedback:
            startActivity(new Intent(this, FeedbackActivity.class));
            break;
        case R.id.personal_center_help:
            startActivity(new Intent(this, RegisterHelpActivity.class));
            break;
        case R.id.personal_center_logout:
            mStub.clearSession();
            finish();
            break;
        default:
            break;
        }
    }
}
