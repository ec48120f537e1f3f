/*
 * Shows the sections and values of one report. The ReportEntity travels serialized in
 * EXTRA_REPORT, and the action bar takes its title from it. The whole entity, not just an id, is
 * sent to mStub.getReportDetail, and the result's details list goes to ReportDetailAdapter.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListAdapter;

import com.talvetor.guahao.adapter.ReportDetailAdapter;
import com.talvetor.guahao.server.entity.ReportDetailInfoEntity;
import com.talvetor.guahao.server.entity.ReportEntity;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.IntentBuilder;

import roboguice.inject.InjectExtra;

/**
 * One report's sections and values, with the marks their flags ask for; titled with the report.
 */
public class ReportDetailActivity extends RecordListActivity<ReportDetailInfoEntity> {

    private static final String EXTRA_REPORT = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.REPORT_ENTITY";

    @InjectExtra(EXTRA_REPORT)
    private ReportEntity report;

    public ReportDetailActivity() {
        super(R.string.baogaodan);
    }

    static Intent createIntent(Activity activity, ReportEntity report) {
        return new IntentBuilder(activity, ReportDetailActivity.class)
                .putSerializable(EXTRA_REPORT, report).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, as it needs the injected report and the action bar;
        // report.title is shown in place of the fixed title given to the constructor.
        ActionBarHelper.setTitle(this, getSupportActionBar(), report.title);
        load();
    }

    @Override
    protected ReportDetailInfoEntity call() throws Exception {
        return mStub.getReportDetail(report);
    }

    @Override
    protected ListAdapter adapter(ReportDetailInfoEntity info) {
        return new ReportDetailAdapter(this, info.details);
    }
}
