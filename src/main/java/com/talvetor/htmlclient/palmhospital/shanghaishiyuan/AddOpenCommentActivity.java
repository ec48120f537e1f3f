/*
 * Rates the doctor of one order. On a click it reads the star level and the text, then submits
 * them with the order number and the current user id in a LoadingAsyncTask. On success it shows a
 * short toast and closes the screen.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.guahao.util.LoadingAsyncTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * Rates the doctor of an order: a star level and a text, sent as an evaluation.
 */
@ContentView(R.layout.activity_add_comment)
public class AddOpenCommentActivity extends BackBaseActivity {

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_ENTITY")
    private AppointmentOrder order;
    @InjectView(R.id.comment_doctor)
    private TextView doctorText;
    @InjectView(R.id.comment_level)
    private RatingBar levelBar;
    @InjectView(R.id.comment_info)
    private EditText infoEdit;

    public AddOpenCommentActivity() {
        // A next label of 0 makes BackBaseActivity show a plain title with the back icon instead
        // of the custom bar.
        super(R.string.add_comment_title, 0);
    }

    public static Intent createIntent(AppointmentOrder order) {
        return new IntentBuilder("ADD_OPEN_COMMENT").withOrder(order).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has filled the injected order extra and views by this
        // point.
        doctorText.setText(order.getDoctorName() + " " + order.getDepartmentName());
    }

    /**
     * Replaces BackBaseActivity's click routing, so any view that uses this activity as its
     * listener submits the evaluation.
     */
    @Override
    public void onClick(View view) {
        // getRating returns a float and the cast truncates, so 3.5 stars submits 3.
        final int level = (int) levelBar.getRating();
        final String info = infoEdit.getText().toString();
        // Level and text are captured in final locals before the task starts, so call() uses these
        // values and does not read the views.
        new LoadingAsyncTask<Void>(this) {
            @Override
            public Void call() throws Exception {
                mStub.submitEvaluation(order.getOrderNo(), level, info, mStub.getUserId());
                return null;
            }

            @Override
            protected void onSuccess(Void v) throws PackageManager.NameNotFoundException {
                // The base onSuccess runs first, then the toast, then finish, which ends the
                // screen only after the server accepted the evaluation.
                super.onSuccess(v);
                ErrorReporter.showToast(getActivity(), "评价成功");
                finish();
            }
        }.execute();
    }
}
