/*
 * Submits the prepared order in the background, then opens the final order screen with the result.
 * The immediate flag on the verify phone activity picks between paying at once and a plain
 * submission, and the same flag is passed on to the next screen.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.entity.SubmitOrderResult;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class OrderSubmitTask extends LoadingAsyncTask {
    final VerifyPhoneActivity activity;

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return submitOrder();
    }

    @Override
    public void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        onOrderSubmitted((SubmitOrderResult) result);
    }

    protected OrderSubmitTask(VerifyPhoneActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Both branches send the same orderSubmit object; only the stub method differs.
     */
    public SubmitOrderResult submitOrder() throws OperationFailedException, JSONException {
        if (activity.immediate) {
            return activity.mStub.payOrder(activity.orderSubmit);
        } else {
            return activity.mStub.submitOrder(activity.orderSubmit);
        }
    }

    /**
     * The verify phone activity is not finished here, so it stays on the back stack beneath the
     * final order screen.
     */
    public void onOrderSubmitted(SubmitOrderResult orderResult
    )
            throws PackageManager.NameNotFoundException {
        super.onSuccess(orderResult);
        final Intent intent = FinalOrderActivity.createIntent(
                context, activity.shiftTable, activity.doctorBrief, activity.orderInfo, activity.orderSubmit, orderResult, activity.immediate);
        activity.startActivity(intent);
    }
}
