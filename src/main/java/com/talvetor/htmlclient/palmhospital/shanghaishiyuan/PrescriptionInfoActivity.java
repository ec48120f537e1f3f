/*
 * Shows one prescription's drugs: the id travels in the EXTRA_ID extra, call() fetches the
 * prescription with mStub.getPrescription, and adapter() hands its drug list to DrugAdapter.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListAdapter;

import com.talvetor.guahao.adapter.DrugAdapter;
import com.talvetor.guahao.server.entity.PrescriptionInfoEntity;
import com.talvetor.guahao.util.IntentBuilder;

import roboguice.inject.InjectExtra;

/**
 * The drugs of one prescription, with amount and unit.
 */
public class PrescriptionInfoActivity extends RecordListActivity<PrescriptionInfoEntity> {

    private static final String EXTRA_ID = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.PRESCRIPTION_ID";

    @InjectExtra(EXTRA_ID)
    private String prescriptionId;

    public PrescriptionInfoActivity() {
        super(R.string.prescription_info_title);
    }

    static Intent createIntent(Activity activity, String prescriptionId) {
        return new IntentBuilder(activity, PrescriptionInfoActivity.class)
                .putString(EXTRA_ID, prescriptionId).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, since the task reads the injected prescriptionId and sets the
        // injected listView's adapter.
        load();
    }

    @Override
    protected PrescriptionInfoEntity call() throws Exception {
        return mStub.getPrescription(prescriptionId);
    }

    @Override
    protected ListAdapter adapter(PrescriptionInfoEntity info) {
        return new DrugAdapter(this, info.getDrugs());
    }
}
