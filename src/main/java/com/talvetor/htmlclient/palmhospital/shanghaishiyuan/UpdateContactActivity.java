/*
 * Edits a contact or adds one. onCreate picks the mode from whether a ContactEntity extra is
 * present, fills the form, and in edit mode starts ContactLoadTask with the contact's id. The
 * back, save and delete buttons all end in onClick. Saving copies the form into an entity for
 * ContactSaveTask, and onDeleted closes the screen after a deletion.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.CardType;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.ContactRelation;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.IntentBuilder;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Edits one contact (loaded by ContactLoadTask), or adds one when started without a contact.
 */
@ContentView(R.layout.activity_update_contact)
public class UpdateContactActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.update_contact_content)
    View contentView;
    @InjectView(R.id.update_contact_name)
    EditText nameEdit;
    @InjectView(R.id.update_contact_relation)
    Spinner relationSpinner;
    @InjectView(R.id.update_contact_card_type)
    Spinner cardTypeSpinner;
    @InjectView(R.id.update_contact_card_no)
    EditText cardNoEdit;
    @InjectView(R.id.update_contact_phone)
    EditText phoneEdit;
    @InjectView(R.id.update_contact_address)
    TextView addressText;
    @InjectView(R.id.update_contact_delete)
    Button deleteButton;
    @Inject
    ServerApi mStub;

    /** The contact being edited; null while adding a new one. */
    ContactEntity contact;

    static Intent createIntent(Activity activity, ContactEntity contact) {
        return new IntentBuilder(activity, UpdateContactActivity.class).withContact(contact).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read by hand rather than injected, so a missing extra just leaves contact null, which is
        // the add case.
        contact = (ContactEntity) getIntent().getSerializableExtra(
                "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.CONTACT_ENTITY");
        ActionBarHelper.setCustomView(this, getSupportActionBar(), null,
                contact == null ? "添加联系人" : "编辑联系人", getString(R.string.save), null);
        deleteButton.setOnClickListener(this);
        if (contact == null) {
            relationSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.common_spinner_dropdown_item,
                    android.R.id.text1, getResources().getStringArray(R.array.contact_relation)));
            // A new contact has nothing to delete, and its empty form is shown at once because
            // nothing is loaded.
            deleteButton.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            nameEdit.setText(contact.getName());
            // Only name and phone are filled here from the passed entity.
            phoneEdit.setText(contact.getPhone());
            // the user's own entry goes only with the account
            deleteButton.setVisibility(contact.isSelf() ? View.GONE : View.VISIBLE);
            new ContactLoadTask(this, this, contact.getId()).execute();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.actionbar_home_btn:
            finish();
            break;
        case R.id.actionbar_next_step:
            saveContact();
            break;
        case R.id.update_contact_delete:
            // Nothing is deleted here; the dialog only asks, and each button gets its own listener
            // holding this activity.
            new AlertDialog.Builder(this).setMessage("确定删除该联系人吗？")
                    .setPositiveButton("删除", new UpdateContactConfirmListener(this))
                    .setNegativeButton("取消", new CancelDialogListener(this))
                    .show();
            break;
        }
    }

    private void saveContact() {
        // In edit mode the passed entity itself is changed, so the form's values overwrite its
        // fields in place.
        ContactEntity entity = contact == null ? new ContactEntity() : contact;
        entity.setName(nameEdit.getText().toString().trim());
        entity.setPhone(phoneEdit.getText().toString().trim());
        // The card type is the enum constant at the spinner's position, so the spinner's rows must
        // follow CardType's declaration order.
        entity.setCardType(CardType.values()[cardTypeSpinner.getSelectedItemPosition()]);
        entity.setCardNo(cardNoEdit.getText().toString().trim());
        // For an ID card the number is also stored as idCard; other card types leave idCard as it
        // was.
        if (entity.getCardType() == CardType.ID_CARD) {
            entity.setIdCard(entity.getCardNo());
        }
        // The user's own entry keeps its relation. For other contacts, position 0 becomes
        // ContactRelation.values()[1], position 1 becomes values()[2], and so on.
        if (!entity.isSelf()) {
            // position i of contact_relation is relation code i + 2, the enum constant after SELF
            entity.setRelation(ContactRelation.values()[relationSpinner.getSelectedItemPosition() + 1]);
        }
        new ContactSaveTask(this, this, entity).execute();
    }

    /**
     * Shows a message and ends with RESULT_OK, so the screen that started this one can tell that a
     * deletion happened.
     */
    void onDeleted() {
        ErrorReporter.show(this, "删除联系人成功");
        setResult(RESULT_OK);
        finish();
    }
}
