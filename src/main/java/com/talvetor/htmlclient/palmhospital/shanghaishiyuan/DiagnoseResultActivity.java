package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.guahao.adapter.DepartmentAdapter;
import com.talvetor.guahao.fragment.DoctListFragment;
import com.talvetor.guahao.fragment.RecommendFragment;
import com.talvetor.guahao.server.entity.DiagnoseEntity;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * The end of a triage: the diagnosis and its departments; a department leads on to booking (预约,
 * result OK), back returns to the last question.
 */
@ContentView(R.layout.activity_diagnose_result)
public class DiagnoseResultActivity extends BackBaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.diagnose_result)
    private TextView resultView;
    @InjectView(R.id.diagnose_depts)
    private ListView deptList;
    @InjectExtra("DIAGNOSE")
    private DiagnoseEntity diagnose;

    public DiagnoseResultActivity() {
        super(R.string.diagnose_result_title, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultView.setText(diagnose.result);
        deptList.setAdapter(new DepartmentAdapter(this, diagnose.depts));
        deptList.setOnItemClickListener(this);
        RecommendFragment.remember(this, diagnose.depts);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(DeptListActivity.createIntent(this, DoctListFragment.DoctListType.OrderList)
                .putExtra(DeptListActivity.EXTRA_DEPT_ID, diagnose.depts.get(position).getDeptId()));
        setResult(RESULT_OK);
        finish();
    }
}
