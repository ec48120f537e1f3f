/*
 * Submits or pays for an order through the server API and, on success, opens the final order
 * screen. call runs submitOrder, which uses payOrder when isReserve is true and submitOrder
 * otherwise. onSuccess casts the returned object to SubmitOrderResult and passes it to showResult.
 * showResult sends it to FinalOrderActivity together with the shift, doctor, order and submit
 * details given to the constructor.
 */
package com.talvetor.plamHospital.order;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.OrderInfo;
import com.talvetor.guahao.server.entity.OrderSubmitEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.server.entity.SubmitOrderResult;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.FinalOrderActivity;

import org.json.JSONException;

/**
 * 功能描述：下单
 */
public class SubmitOrderTask extends LoadingAsyncTask {

    private OrderSubmitEntity submitEntity;
    private ShiftTable shiftTable;
    private DoctorBriefEntity doctor;
    private OrderInfo orderInfo;
    private boolean isReserve;
    private Activity activity;
    /**
     * The constructor does not set this field; it relies on Guice field injection and is null
     * until the task has been injected.
     */
    @Inject
    private ServerApi mStub;

    public SubmitOrderTask(Activity activity, OrderSubmitEntity submitEntity,
                           ShiftTable shiftTable, DoctorBriefEntity doctor,
                           OrderInfo orderInfo, boolean isReserve) {
        // The activity is also kept in its own field because showResult uses it to start the next
        // screen.
        super(activity);
        this.activity = activity;
        this.submitEntity = submitEntity;
        this.shiftTable = shiftTable;
        this.doctor = doctor;
        this.orderInfo = orderInfo;
        this.isReserve = isReserve;
    }

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return submitOrder();
    }

    public SubmitOrderResult submitOrder() throws OperationFailedException,
            JSONException {
        // Both branches send the same submitEntity. Failures propagate to the caller as
        // OperationFailedException or JSONException.
        return isReserve ? mStub.payOrder(submitEntity) : mStub
                .submitOrder(submitEntity);
    }

    @Override
    public void onSuccess(Object t) throws PackageManager.NameNotFoundException {
        // The object must be the SubmitOrderResult that call returns, or the cast throws
        // ClassCastException.
        showResult((SubmitOrderResult) t);
    }

    public void showResult(SubmitOrderResult result) throws PackageManager.NameNotFoundException {
        // The superclass's success handling runs before the next screen starts. context is
        // inherited from the superclass.
        super.onSuccess(result);
        Intent intent = FinalOrderActivity.createIntent(context, shiftTable,
                doctor, orderInfo, submitEntity, result, isReserve);
        activity.startActivity(intent);

    }

}
