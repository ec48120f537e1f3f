package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.AdviceEntity;
import com.talvetor.guahao.util.IntentBuilder;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * One advice entry with the doctor's reply (AdviceDetailTask loads it by its ids).
 */
@ContentView(R.layout.activity_detail_advice)
public class DetailAdviceActivity extends BackBaseActivity {

    private static final String EXTRA = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.";

    @InjectView(R.id.advice_detail_content)
    TextView contentView;
    @InjectView(R.id.advice_detail_reply)
    TextView replyView;

    String adviceId;
    String patientId;
    String hospitalId;

    public DetailAdviceActivity() {
        super(R.string.advice_detail_title, 0);
    }

    public static Intent createIntent(Activity activity, AdviceEntity advice) {
        return new IntentBuilder(activity, DetailAdviceActivity.class).putString(EXTRA + "ADVICE_ID", advice.id)
                .putString(EXTRA + "PATIENT_ID", advice.patientId)
                .putString(EXTRA + "HOSPITAL_ID", advice.hospitalId).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adviceId = getIntent().getStringExtra(EXTRA + "ADVICE_ID");
        patientId = getIntent().getStringExtra(EXTRA + "PATIENT_ID");
        hospitalId = getIntent().getStringExtra(EXTRA + "HOSPITAL_ID");
        new AdviceDetailTask(this, this).execute();
    }
}
