/*
 * Second of the prescription screens: the contact chosen in PrescriptionContactActivity arrives as
 * an extra, and call() lists that contact's prescriptions by contact id. A tap passes only the
 * tapped record's id on to PrescriptionInfoActivity. Nothing is kept between creations; every
 * onCreate asks the server again through load().
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.talvetor.guahao.adapter.PrescriptionRecordAdapter;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.PrescriptionRecordEntity;
import com.talvetor.guahao.util.IntentBuilder;

import java.util.List;

import roboguice.inject.InjectExtra;

/**
 * One patient's prescriptions (doctor, date); one opens its drugs.
 */
public class PrescriptionRecordActivity extends RecordListActivity<List<PrescriptionRecordEntity>>
        implements AdapterView.OnItemClickListener {

    /**
     * This key has to be the one IntentBuilder.withContact writes in createIntent, or the injected
     * contact will be missing.
     */
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.CONTACT_ENTITY")
    private ContactEntity contact;

    public PrescriptionRecordActivity() {
        super(R.string.prescription_record_title);
    }

    static Intent createIntent(Activity activity, ContactEntity contact) {
        return new IntentBuilder(activity, PrescriptionRecordActivity.class).withContact(contact).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty prescription list shows emptyView instead.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
        load();
    }

    @Override
    protected List<PrescriptionRecordEntity> call() throws Exception {
        return mStub.listPrescriptions(contact.getId());
    }

    @Override
    protected ListAdapter adapter(List<PrescriptionRecordEntity> records) {
        return new PrescriptionRecordAdapter(this, records);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on PrescriptionRecordAdapter returning PrescriptionRecordEntity items.
        PrescriptionRecordEntity record = (PrescriptionRecordEntity) parent.getItemAtPosition(position);
        startActivity(PrescriptionInfoActivity.createIntent(this, record.getId()));
    }
}
