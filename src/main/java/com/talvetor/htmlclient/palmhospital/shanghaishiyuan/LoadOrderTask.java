package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.util.LoadingAsyncTask;

class LoadOrderTask extends LoadingAsyncTask {
    final FinalOrderActivity activity;
    private final String orderNo;

    LoadOrderTask(FinalOrderActivity activity, Activity context, String orderNo) {
        super(context);
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public Object call() throws Exception {
        return activity.mStub.getOrderDetail(orderNo);
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        super.onSuccess(result);
        activity.bindOrderAdapter((AppointmentOrder) result);
    }
}
