package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.adapter.DoctorAdapter;
import com.talvetor.guahao.adapter.DoctorTag;
import com.talvetor.guahao.adapter.ShiftTableAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.Department;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.util.Collections;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_doct_home)
public class DoctHomeActivity extends GuahaoBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.DOCT_BRIEF_ENTITY")
    DoctorBriefEntity doctor;
    @InjectExtra(value = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.DEPARTMENT_ENTITY", optional = true)
    Department dept;
    @InjectExtra(value = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.IS_VIEW_SCHEDULE", optional = true)
    private boolean viewSchedule;
    @InjectExtra(value = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.IS_REQUEST_ORDER", optional = true)
    private boolean requestOrder;
    @Inject
    ServerApi mStub;

    @InjectView(R.id.doct_home_header)
    private FrameLayout header;
    @InjectView(R.id.doct_home_fav)
    private View favButton;
    @InjectView(R.id.doct_home_schedule)
    private ListView scheduleList;

    private DoctorAdapter doctorAdapter;

    public static Intent createIntent(DoctorBriefEntity doctor, Department dept, boolean viewSchedule,
                                      boolean requestOrder) {
        return new IntentBuilder("DOCT_HOME").withDoctor(doctor).withDepartment(dept).withViewSchedule(viewSchedule)
                .withRequestOrder(requestOrder).getIntent();
    }

    public static Intent createIntent(DoctorBriefEntity doctor, boolean viewSchedule, boolean requestOrder) {
        return new IntentBuilder("DOCT_HOME").withDoctor(doctor).withViewSchedule(viewSchedule)
                .withRequestOrder(requestOrder).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(), doctor.getName());
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        doctorAdapter = new DoctorAdapter(this, Collections.singletonList(doctor), dept, requestOrder, true);
        header.addView(doctorAdapter.getView(0, null, header));
        favButton.setOnClickListener(this);
        scheduleList.setOnItemClickListener(this);
        if (viewSchedule) {
            new LoadingAsyncTask<List<ShiftTable>>(this) {
                public List<ShiftTable> call() throws Exception {
                    return mStub.listShifts(doctor.getDoctorId(), mStub.getUserId(), requestOrder ? 1 : 0, 0);
                }

                @Override
                protected void onSuccess(List<ShiftTable> result) throws PackageManager.NameNotFoundException {
                    super.onSuccess(result);
                    scheduleList.setAdapter(new ShiftTableAdapter(DoctHomeActivity.this, result, requestOrder));
                }
            }.execute();
        }
    }

    @Override
    public void onClick(View view) {
        if (mStub.isLoggedIn()) {
            new FavoriteAddTask(this, this).execute();
        } else {
            startActivity(LoginActivity.createIntent());
        }
    }

    /** The slot goes through DoctorAdapter, which books only available slots. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View status = view.findViewById(R.id.textStatus);
        status.setTag(new DoctorTag(doctor, (ShiftTable) parent.getItemAtPosition(position)));
        doctorAdapter.onClick(status);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
