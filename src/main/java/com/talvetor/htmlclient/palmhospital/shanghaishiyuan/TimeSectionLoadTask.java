/*
 * Fetches the order info and the registration rules for a schedule and shift in the background,
 * then builds the registration form. The activity's guahaoImmediate flag chooses the mode string
 * sent to the server. The rules request needs the id of the order info just fetched, so the two
 * calls run in sequence. On failure the loading dialog is closed and the activity shows the error
 * itself.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

import com.talvetor.guahao.server.entity.OrderInfo;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;
import com.talvetor.guahao.util.ViewAnimUtil;

import org.json.JSONException;

class TimeSectionLoadTask extends LoadingAsyncTask {
    final RegisterInfoActivity activity;

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return loadOrderInfo();
    }

    @Override
    public void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        showOrderInfo((OrderInfo) result);
    }

    protected TimeSectionLoadTask(RegisterInfoActivity activity, Activity context, String scheduleToken, String shiftId) {
        super(context);
        this.activity = activity;
        this.token = scheduleToken;
        this.sectionId = shiftId;
    }

    public OrderInfo loadOrderInfo() throws OperationFailedException, JSONException {
        OrderInfo orderInfo;
        if (activity.guahaoImmediate) {
            orderInfo = activity.mStub.getOrderInfo(sectionId, "immediate");
        } else {
            orderInfo = activity.mStub.getOrderInfo(sectionId, "reserve");
        }
        // activity.rules is assigned here on the background thread, so it is already set when
        // showOrderInfo runs.
        activity.rules = activity.mStub.getRules(
                token,
                orderInfo.getId(),
                activity.doctorBrief.getDoctorId());
        return orderInfo;
    }

    public void showOrderInfo(OrderInfo orderInfo) throws PackageManager.NameNotFoundException {
        super.onSuccess(orderInfo);
        // orderInfo is stored before buildRequiredForms is called. The spinner then gets one name
        // per time section: three sections give a three-entry list, with selectedIndex reset to 0.
        activity.orderInfo = orderInfo;
        activity.buildRequiredForms();

        String[] timeSections = new String[orderInfo.getTimeSections().size()];
        for (int i = 0; i < timeSections.length; ++i) {
            timeSections[i] = orderInfo.getTimeSections().get(i)
                    .getName();
        }
        activity.selectedIndex = 0;
        activity.takeTimeSpinner
                .setAdapter(new ArrayAdapter<String>(context, R.layout.common_spinner_dropdown_item,
                        android.R.id.text1, timeSections));
        ViewAnimUtil.setHidden(activity.takeTimeArea, false);
        activity.invalidateOptionsMenu();
        ViewAnimUtil.setHidden(activity.container, false);
        activity.setupActionBar();
    }

    /**
     * Overrides without calling the base handler, so the dialog is dismissed here and showing the
     * error is left to activity.showError.
     */
    @Override
    public void onException(Exception e) {
        getDialog().dismiss();
        activity.showError(e);
    }

    private String token;
    private String sectionId;
}
