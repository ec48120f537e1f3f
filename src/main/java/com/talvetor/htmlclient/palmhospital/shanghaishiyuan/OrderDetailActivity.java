package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;
import android.widget.ListView;

import com.talvetor.guahao.server.entity.AppointmentOrder;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * The rows of one order (OrderDetailItemsBuilder).
 */
@ContentView(R.layout.activity_record_list)
public class OrderDetailActivity extends BackBaseActivity {

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_ENTITY")
    private AppointmentOrder order;
    @InjectView(R.id.record_list)
    private ListView listView;

    public OrderDetailActivity() {
        super(R.string.order_detail_title, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderDetailItemsBuilder adapter = new OrderDetailItemsBuilder(this, this);
        adapter.setOrder(order);
        listView.setAdapter(adapter);
    }
}
