/*
 * Collects an account and a password and starts LoginTask with them once neither is blank. A
 * single onClick serves the action bar's back and register controls, the find-password link and
 * the login button. Back finishes, register opens SignUpActivity and the link opens
 * SendCodePwdActivity.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.plamHospital.control.SendCodePwdActivity;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.login_account_input)
    private EditText accountInput;
    @InjectView(R.id.login_pwd_input)
    private EditText pwdInput;
    @InjectView(R.id.login_mobile_find_pwd)
    private TextView findPwdText;
    @Inject
    ServerApi mStub;

    public static Intent createIntent() {
        return new IntentBuilder("LOGIN").getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        findPwdText.setOnClickListener(this);
    }

    private void setupActionBar() {
        // Replaces the standard title with a custom view built from the back icon, the login title
        // and the register text.
        ActionBarHelper.setCustomView(this, getSupportActionBar(),
                getResources().getDrawable(R.drawable.ic_back),
                getString(R.string.login), getString(R.string.register), null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        default:
            break;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.actionbar_home_btn:
            finish();
            break;
        case R.id.actionbar_next_step:
            startActivity(SignUpActivity.createIntent());
            break;
        case R.id.login_mobile_find_pwd:
            Log.e(getClass().getSimpleName(), "find pwd!");
            startActivity(SendCodePwdActivity.createIntent(this));
            break;
        case R.id.login_login_btn:
            // Both inputs are trimmed before checking, so an all-space entry counts as empty and
            // leading or trailing spaces are never sent, including in the password. Each failed
            // check shows a message and returns, so LoginTask starts only with two non-empty
            // values.
            String account = accountInput.getText().toString().trim();
            String pwd = pwdInput.getText().toString().trim();

            if (account.length() <= 0) {
                ErrorReporter.showMessage(this, "用户名不能为空");
                return;
            }
            if (pwd.length() <= 0) {
                ErrorReporter.showMessage(this, "密码不能为空");
                return;
            }
            new LoginTask(this, this, account, pwd).execute();
            break;// 执行登录操作
        default:
            break;
        }

    }
}
