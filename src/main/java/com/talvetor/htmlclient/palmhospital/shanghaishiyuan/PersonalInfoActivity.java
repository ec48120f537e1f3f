package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.talvetor.guahao.server.entity.PersonalInfo;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Loads the personal info into an editable form (PersonalInfoLoadTask locks what may not change);
 * save sends it (PersonalInfoSaveTask) and leaves edit mode.
 */
@ContentView(R.layout.activity_personal_info)
public class PersonalInfoActivity extends BackBaseActivity {

    @InjectView(R.id.personal_info_content)
    private View content;
    @InjectView(R.id.personal_info_name)
    EditText nameEdit;
    @InjectView(R.id.personal_info_phone)
    EditText phoneEdit;
    @InjectView(R.id.personal_info_email)
    EditText emailEdit;
    @InjectView(R.id.personal_info_id_card)
    EditText idCardEdit;

    PersonalInfo personalInfo;
    private boolean editing = true;

    public PersonalInfoActivity() {
        super(R.string.personal_info, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PersonalInfoLoadTask(this, this).execute();
    }

    void showContent() {
        content.setVisibility(View.VISIBLE);
    }

    void exitEditMode() {
        editing = false;
        nameEdit.setEnabled(false);
        phoneEdit.setEnabled(false);
        emailEdit.setEnabled(false);
        idCardEdit.setEnabled(false);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (personalInfo != null && editing) {
            menu.add(Menu.NONE, R.id.menu_personal_info_save, Menu.NONE, R.string.save)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_personal_info_save) {
            personalInfo.setName(nameEdit.getText().toString().trim());
            personalInfo.setPhone(phoneEdit.getText().toString().trim());
            personalInfo.setEmail(emailEdit.getText().toString().trim());
            personalInfo.setIdCard(idCardEdit.getText().toString().trim());
            new PersonalInfoSaveTask(this, this, personalInfo).execute();
        }
        return super.onOptionsItemSelected(item);
    }
}
