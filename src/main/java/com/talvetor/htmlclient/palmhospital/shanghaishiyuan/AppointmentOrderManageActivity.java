/*
 * Lists up to one fixed page of the account's appointment orders, using RecordListActivity's load
 * cycle. call fetches the page and adapter wraps its list. A tap opens AppointmentInfoActivity for
 * the tapped order.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.talvetor.guahao.adapter.AppointmentOrderAdapter;
import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.server.entity.PageResult;

/**
 * The account's appointment orders; one opens its appointment info.
 */
public class AppointmentOrderManageActivity extends RecordListActivity<PageResult<AppointmentOrder>>
        implements AdapterView.OnItemClickListener {

    public AppointmentOrderManageActivity() {
        super(R.string.order_manage_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
    }

    /** Loads on every return, so an order cancelled meanwhile shows its new state. */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this single call covers the first load as well as
        // every return.
        load();
    }

    @Override
    protected PageResult<AppointmentOrder> call() throws Exception {
        // The paging arguments are fixed, so only what this one request returns is shown.
        return mStub.listAppointmentOrders(0, 1, 50);
    }

    @Override
    protected ListAdapter adapter(PageResult<AppointmentOrder> result) {
        return new AppointmentOrderAdapter(this, result.getList());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes that AppointmentOrderAdapter returns AppointmentOrder items from
        // getItemAtPosition.
        startActivity(AppointmentInfoActivity.createIntent(this, (AppointmentOrder) parent.getItemAtPosition(position)));
    }
}
