/*
 * Shows one appointment's hospital, department, doctor, clinic time and state, built from the
 * order extra. A click on the detail view opens OrderDetailActivity with the same order. Any other
 * click cancels the appointment on the server in a LoadingAsyncTask, then shows a confirmation
 * dialog whose button is handled by AppointmentInfoCloseListener. AppointmentOrderManageActivity
 * reloads its list on resume, so the new state shows there on return.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.util.FormatUtil;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.guahao.util.LoadingAsyncTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * One appointment: when and where, its state; opens the order detail, or cancels it.
 */
@ContentView(R.layout.activity_appointment_info)
public class AppointmentInfoActivity extends BackBaseActivity {

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_ENTITY")
    private AppointmentOrder order;
    @InjectView(R.id.appointment_info_text)
    private TextView infoText;

    public AppointmentInfoActivity() {
        super(R.string.appointment_info_title, 0);
    }

    /**
     * Package-private. It takes the starting activity and this class, unlike
     * AddOpenCommentActivity, which builds its intent from a name alone.
     */
    static Intent createIntent(Activity activity, AppointmentOrder order) {
        return new IntentBuilder(activity, AppointmentInfoActivity.class).withOrder(order).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null clinic date prints as an empty string, because FormatUtil.format returns "" for
        // null.
        infoText.setText(order.getHospital() + " " + order.getDepartmentName() + "\n"
                + order.getDoctorName() + " " + order.getTechTitle() + "\n就诊时间："
                + FormatUtil.format(order.getClinicDate()) + " " + order.getClinicTime()
                + "\n状态：" + order.getStatus());
    }

    @Override
    public void onClick(View view) {
        // Only the detail view is matched; every other clicked view that uses this listener starts
        // the cancellation.
        if (view.getId() == R.id.appointment_info_detail) {
            startActivity(new IntentBuilder(this, OrderDetailActivity.class).withOrder(order).getIntent());
        } else {
            new LoadingAsyncTask<Void>(this) {
                @Override
                public Void call() throws Exception {
                    mStub.cancelAppointment(order.getOrderNo());
                    return null;
                }

                @Override
                protected void onSuccess(Void v) throws PackageManager.NameNotFoundException {
                    super.onSuccess(v);
                    // Not cancelable, so the dialog can be left only through its single button.
                    new AlertDialog.Builder(AppointmentInfoActivity.this).setTitle("提示")
                            .setMessage("预约已取消")
                            .setPositiveButton("确定", new AppointmentInfoCloseListener(
                                    AppointmentInfoActivity.this))
                            .setCancelable(false).show();
                }
            }.execute();
        }
    }
}
