/*
 * Base for screens that take an SMS code. It shows the mobile from the extra; on a click it stores
 * the typed code in verifyCode, opens getNextIntent() and closes itself. It makes no server call
 * of its own. verifyCode is set before getNextIntent() is called, so a subclass can put it in the
 * next intent. getPageType is left for subclasses.
 */
package com.talvetor.plamHospital.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.BaseActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

// The screen of getNextIntent() has the server check the code.
@ContentView(R.layout.activity_check_code)
public abstract class CheckCodeBaseActivity extends BaseActivity implements View.OnClickListener {

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.MOBILE")
    protected String mobile;
    protected String verifyCode;

    @InjectView(R.id.check_code_mobile)
    private TextView mobileText;
    @InjectView(R.id.check_code_input)
    private EditText codeInput;

    public abstract int getPageType();

    public abstract Intent getNextIntent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobileText.setText("验证码已发送至 " + mobile);
    }

    @Override
    public void onClick(View view) {
        verifyCode = codeInput.getText().toString().trim();
        startActivity(getNextIntent());
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled; only home does anything.
        return true;
    }
}
