package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.adapter.DoctorAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_doctor_search)
public class DoctorSearchActivity extends GuahaoBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Inject
    private ServerApi mStub;
    @InjectView(R.id.doctor_search_input)
    private EditText searchInput;
    @InjectView(R.id.doctor_search_btn)
    private View searchButton;
    @InjectView(R.id.doctor_search_list)
    private ListView resultList;

    private DoctorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(), R.string.yisheng);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        adapter = new DoctorAdapter(this, null, false);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final String name = searchInput.getText().toString().trim();
        new LoadingAsyncTask<List<DoctorBriefEntity>>(this) {
            public List<DoctorBriefEntity> call() throws Exception {
                return mStub.searchDoctors(null, 1, 100, name, false).getList();
            }

            @Override
            protected void onSuccess(List<DoctorBriefEntity> doctors) throws PackageManager.NameNotFoundException {
                super.onSuccess(doctors);
                adapter.setData(doctors);
            }
        }.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.findViewById(R.id.flagSchedule).performClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
