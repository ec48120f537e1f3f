/*
 * Shows each order returned by mStub.listAppointmentOrders(1, 1, 50) as one plain text row. The
 * list loads once, from onCreate, through RecordListActivity.
 */
package com.talvetor.plamHospital.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.server.entity.PageResult;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.RecordListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 排号画面: the queue number and state of each of the user's orders for today (order list type 1).
 */
public class WaitingClinicActivity extends RecordListActivity<PageResult<AppointmentOrder>> {

    public WaitingClinicActivity() {
        super(R.string.paihao);
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, WaitingClinicActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no orders the adapter is empty, so emptyView shows.
        listView.setEmptyView(emptyView);
        load();
    }

    @Override
    protected PageResult<AppointmentOrder> call() throws Exception {
        return mStub.listAppointmentOrders(1, 1, 50);
    }

    @Override
    protected ListAdapter adapter(PageResult<AppointmentOrder> result) {
        // Each order becomes two lines: department, doctor and clinic time, then the queue number
        // and status. A null field appears as the text null, because the parts are joined with +.
        List<String> lines = new ArrayList<String>();
        for (AppointmentOrder order : result.getList()) {
            lines.add(order.getDepartmentName() + " " + order.getDoctorName() + " "
                    + order.getClinicTime() + "\n排队序号：" + order.getQueueNo() + "  "
                    + order.getStatus());
        }
        // android.R.layout.simple_list_item_1 has a single TextView, which shows the whole string,
        // including its newline.
        return new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines);
    }
}
