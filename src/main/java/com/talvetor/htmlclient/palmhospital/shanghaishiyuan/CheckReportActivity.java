/*
 * Lists the current user's reports through RecordListActivity: call fetches them and adapter wraps
 * info.reports. A tap opens that report's detail. It loads only once, in onCreate.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.talvetor.guahao.adapter.ReportAdapter;
import com.talvetor.guahao.server.entity.ReportEntity;
import com.talvetor.guahao.server.entity.ReportInfoEntity;

/**
 * The user's reports; a report opens its detail.
 */
public class CheckReportActivity extends RecordListActivity<ReportInfoEntity>
        implements AdapterView.OnItemClickListener {

    public CheckReportActivity() {
        super(R.string.baogaodan);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
        // Loads once here, unlike the order list, which reloads on every resume.
        load();
    }

    @Override
    protected ReportInfoEntity call() throws Exception {
        // Takes the user id from the same ServerApi that makes the request.
        return mStub.getReportInfo(mStub.getUserId());
    }

    @Override
    protected ListAdapter adapter(ReportInfoEntity info) {
        return new ReportAdapter(this, info.reports);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes that ReportAdapter returns ReportEntity items.
        startActivity(ReportDetailActivity.createIntent(this, (ReportEntity) parent.getItemAtPosition(position)));
    }
}
