/*
 * Lists the account's contacts, fetched by mStub.listContacts() through RecordListActivity's
 * load(). Tapping one opens that contact's prescription records in PrescriptionRecordActivity.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.talvetor.guahao.adapter.ContactAdapter;
import com.talvetor.guahao.server.entity.ContactEntity;

import java.util.List;

/**
 * Chooses the patient whose prescriptions are shown.
 */
public class PrescriptionContactActivity extends RecordListActivity<List<ContactEntity>>
        implements AdapterView.OnItemClickListener {

    public PrescriptionContactActivity() {
        super(R.string.prescription_contact_title);
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, PrescriptionContactActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no contacts the adapter is empty and emptyView is shown in place of the list.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
        // Runs after the listeners are set; the list gets its adapter only when the task succeeds,
        // so it stays empty until then.
        load();
    }

    @Override
    protected List<ContactEntity> call() throws Exception {
        return mStub.listContacts();
    }

    @Override
    protected ListAdapter adapter(List<ContactEntity> contacts) {
        return new ContactAdapter(this, contacts);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the ContactAdapter set in adapter(), so the cast relies on that
        // adapter returning ContactEntity items.
        startActivity(PrescriptionRecordActivity.createIntent(this, (ContactEntity) parent.getItemAtPosition(position)));
    }
}
