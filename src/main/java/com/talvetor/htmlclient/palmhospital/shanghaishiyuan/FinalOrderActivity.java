/*
 * Shows the result of a submitted registration or appointment and lets the user pay, resend the
 * confirmation message or leave. Its inputs arrive as intent extras built by createIntent: the
 * submission, its server result, the shift table, the order info and an optional
 * immediate-registration flag. onCreate fills the action bar, list view, buttons and tip from
 * those extras, then starts LoadOrderTask with the order number. bindOrderAdapter fills the detail
 * list from an AppointmentOrder. One onClick routes every button, and the exits return to
 * HomeActivity with CLEAR_TOP and SINGLE_TOP so the existing home screen is reused instead of a
 * new one being stacked.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.OrderInfo;
import com.talvetor.guahao.server.entity.OrderSubmitEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.server.entity.SubmitOrderResult;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.HospitalHeaderUtil;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.guahao.util.ViewAnimUtil;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_final_order)
public class FinalOrderActivity extends BaseActivity implements View.OnClickListener {

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_SUBMIT_ENTITY")
    private OrderSubmitEntity orderSubmitEntity;

    /**
     * isNeedPay() is read twice, once when styling the submit button and again in onClick, so the
     * label and the action agree. Its order number feeds the header, LoadOrderTask and the payment
     * call.
     */
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SUBMIT_ORDER_RESULT")
    private SubmitOrderResult submitResult;

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SHIFT_TABLE")
    ShiftTable shiftTable;

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_INFO")
    OrderInfo orderInfo;

    @InjectView(R.id.final_order_resend_message)
    private Button resendMessageButton;
    @InjectView(R.id.final_order_return_to_appointment)
    private Button returnToAppointmentButton;

    @InjectView(R.id.final_order_top_order_number)
    private TextView orderNumberText;
    @InjectView(R.id.final_order_top_patient_phone)
    private TextView patientPhoneText;

    @InjectView(R.id.final_order_msg)
    private TextView orderMsgText;
    @InjectView(R.id.btnSubmit)
    private Button submitButton;
    @Inject
    ServerApi mStub;

    @InjectView(R.id.pay_tip_txt)
    private TextView payTipText;

    @InjectView(R.id.orderTipTxtLayout)
    private View orderTipLayout;
    @InjectView(R.id.listOrderDetail)
    private ListView orderDetailList;

    /**
     * Typed as AppointmentOrderBuilder, so both list adapters assigned in bindOrderAdapter are
     * subtypes of it. It stays null until that method runs.
     */
    private AppointmentOrderBuilder adapter;

    /**
     * 是否立即挂号
     */
    @InjectExtra(value = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.GUHAO_IMMEDIATE", optional = true)
    private boolean guahaoImmediate = false;

    public static Intent createIntent(Context context, ShiftTable shiftTable,
            DoctorBriefEntity docInfo, OrderInfo orderInfo, OrderSubmitEntity orderSubmit,
            SubmitOrderResult submitResult, boolean isGuaHaoImmediate) {
        return new IntentBuilder("FINAL_ORDER_VIEW").withShiftTable(shiftTable)
                .withDoctor(docInfo).withOrderSubmit(orderSubmit).withSubmitResult(submitResult)
                .withOrderInfo(orderInfo).withGuahaoImmediate(isGuaHaoImmediate).getIntent();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        setupListView();
        setupButtons();
        showOrderTip();
        // Loading starts last, after the list is configured. The detail list stays empty until an
        // order reaches bindOrderAdapter.
        new LoadOrderTask(this, this, submitResult.getOrderNo()).execute();
    }

    private void setupActionBar() {

        // With guahaoImmediate true the title is the registration-confirm text. With false, which
        // is also the value when the extra is absent, it is the appointment-success text.
        String title = guahaoImmediate ? "挂号确认" : "预约成功";
        ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(),
                title);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
    }

    // 设置listView的属性
    private void setupListView() {
        // A transparent selector stops rows from highlighting when pressed. The divider is dropped
        // only under the same hospital check that picks the tablet adapter.
        orderDetailList.setSelector(new ColorDrawable(getResources().getColor(
                R.color.transparent)));

        if (HospitalHeaderUtil.isShanghaiShiYuan(this)) {
            orderDetailList.setDivider(null);
        }
    }

    private void showOrderTip() {
        // 非立即挂号不显示提示
        if (!guahaoImmediate) {
            ViewAnimUtil.setHidden(orderTipLayout, true);
        }

    }

    // 绑定结果adapter
    void bindOrderAdapter(AppointmentOrder order) {

        // A new adapter is built on every call, so calling again with another order replaces the
        // list. The immediate flag is passed to whichever adapter type is chosen.
        if (HospitalHeaderUtil.isShanghaiShiYuan(this)) {
            adapter = new TabletOrderListAdapter(this, this, guahaoImmediate);
        } else {
            adapter = new PhoneOrderListAdapter(this, this, guahaoImmediate);
        }

        adapter.setOrder(order);
        orderDetailList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setupButtons() {
        this.resendMessageButton.setOnClickListener(this);
        this.returnToAppointmentButton.setOnClickListener(this);
        orderNumberText.setText(submitResult.getOrderNo());
        patientPhoneText.setText(orderSubmitEntity.getPatient().getPhone());
        orderMsgText.setText(submitResult.getMessage());

        submitButton.setOnClickListener(this);
        // GONE, unlike INVISIBLE, also gives up the tip's layout space when no payment is due.
        if (submitResult.isNeedPay()) { // 需要付费
            submitButton.setText("支 付");
            submitButton
                    .setBackgroundDrawable(getResources().getDrawable(R.drawable.pay_long_btn_selector));
            payTipText.setVisibility(View.VISIBLE);
        } else {
            submitButton.setText("完 成");
            submitButton
                    .setBackgroundDrawable(getResources().getDrawable(R.drawable.common_blue_btn_selector));
            payTipText.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // CLEAR_TOP with SINGLE_TOP reuses the existing HomeActivity and drops the screens
            // above it, without any view-appointment request. The method returns true for every
            // item.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            break;
        default:
            break;
        }
        return true;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
        case R.id.final_order_resend_message:
            // The resend uses the same phone number and message already shown in the header.
            new ResendMessageTask(this, this, orderSubmitEntity.getPatient()
                    .getPhone(), submitResult.getMessage()).execute();
            break;
        case R.id.final_order_return_to_appointment:
            // Same flags, plus a view-appointment request for the reused HomeActivity, whose
            // onNewIntent opens AppointmentOrderManageActivity when the IS_VIEW_APPOINTMENT extra
            // is set.
            Intent intent = new IntentBuilder(this, HomeActivity.class)
                    .withViewAppointment(true).getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            break;
        case R.id.btnSubmit:
            if (submitResult.isNeedPay()) { // 需要付费
                payOrder();
            } else {
            	goHome();                
            }
            break;
        default:
            break;
        }
    }

    private void payOrder() {
        // Only the order number and a PayResultListener bound to this activity are passed on. This
        // path is reached only when isNeedPay() is true.
        new com.alipay.android.a.a(this, submitResult.getOrderNo(), new PayResultListener(this)).execute();
    }
    
    void goHome(){
    	Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * startActivities launches both intents in order, so AppointmentOrderManageActivity opens on
     * top of the reused home screen and Back from it lands on home.
     */
    final void openOrderManage() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Intent orderIntent = new Intent(this,
                AppointmentOrderManageActivity.class);
        startActivities(new Intent[]{homeIntent, orderIntent});
    }

    private void showBackConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要返回首页吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new BackConfirmListener(this));
        builder.setNegativeButton("取消", new BackCancelListener(this));
        builder.create().show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // super.onKeyUp is not called, so the default Back handling is skipped and the listeners
        // of the confirmation dialog decide what happens next.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackConfirmDialog();
        }

        return false;
    }

}
