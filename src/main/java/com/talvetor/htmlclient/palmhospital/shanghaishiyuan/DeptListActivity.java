package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.talvetor.guahao.adapter.GeneralDeptAdapter;
import com.talvetor.guahao.fragment.DoctListFragment;
import com.talvetor.guahao.server.entity.DeptEntity;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.IntentBuilder;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_dept_list)
public class DeptListActivity extends GuahaoBaseActivity implements AdapterView.OnItemClickListener {
    private static final String EXTRA_LIST_TYPE = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.DOCT_LIST_TYPE";
    static final String EXTRA_DEPT_ID = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.DEPT_ID";

    @InjectExtra(EXTRA_LIST_TYPE)
    private DoctListFragment.DoctListType listType;
    /** The department to select first (triage's recommendation), else the first one. */
    @InjectExtra(value = EXTRA_DEPT_ID, optional = true)
    private String deptId;
    @InjectView(R.id.dept_list)
    private ListView deptListView;

    List<DeptEntity> deptList;
    GeneralDeptAdapter deptAdapter;

    public static Intent createIntent(Activity activity, DoctListFragment.DoctListType type) {
        return new IntentBuilder(activity, DeptListActivity.class).putSerializable(EXTRA_LIST_TYPE, type).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(),
                listType == DoctListFragment.DoctListType.GuaHaoList ? R.string.guahao : R.string.yuyue);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        deptAdapter = new GeneralDeptAdapter(this, null);
        deptListView.setAdapter(deptAdapter);
        deptListView.setOnItemClickListener(this);
        new DoctListTask(this, this, listType).execute();
    }

    void selectDept(List<DeptEntity> depts, int index) {
        for (int i = 0; deptId != null && i < depts.size(); i++) {
            if (deptId.equals(depts.get(i).getDeptId())) index = i;
        }
        deptId = null; // later taps choose freely
        deptAdapter.setSelectedIndex(index);
        getSupportFragmentManager().beginTransaction().replace(R.id.doct_list_container,
                DoctListFragment.newInstance(depts.get(index), listType)).commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectDept(deptList, position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
