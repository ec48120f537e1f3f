/*
 * Last check before an appointment is submitted. The shift table, doctor, order info, the
 * OrderSubmitEntity being built, the mobile and the immediate flag all arrive as extras from
 * createIntent. The screen shows the mobile and loads a captcha image at once. Tapping the image
 * loads a new one; the submit button writes the typed captcha into orderSubmit and starts
 * OrderSubmitTask with this activity.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.OrderInfo;
import com.talvetor.guahao.server.entity.OrderSubmitEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.util.IntentBuilder;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_verify_phone)
public class VerifyPhoneActivity extends BackBaseActivity {

    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SHIFT_TABLE")
    ShiftTable shiftTable;
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.DOCT_BRIEF_ENTITY")
    DoctorBriefEntity doctorBrief;
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_INFO")
    OrderInfo orderInfo;
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.ORDER_SUBMIT_ENTITY")
    OrderSubmitEntity orderSubmit;
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.MOBILE")
    String mobile;
    /**
     * Optional, so an intent without this extra leaves immediate false instead of failing
     * injection.
     */
    @InjectExtra(value = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.GUHAO_IMMEDIATE", optional = true)
    boolean immediate;

    @InjectView(R.id.verify_phone_mobile)
    TextView mobileText;
    @InjectView(R.id.verify_phone_captcha_image)
    ImageView captchaImage;
    @InjectView(R.id.verify_phone_captcha)
    EditText captchaEdit;
    @InjectView(R.id.verify_phone_submit)
    View submitButton;

    public VerifyPhoneActivity() {
        super(R.string.verify_phone, 0);
    }

    /**
     * Each with… call sets one of the extras injected above, so the keys on both sides must agree.
     */
    public static Intent createIntent(Activity activity, ShiftTable shiftTable, DoctorBriefEntity doctor,
            OrderInfo orderInfo, OrderSubmitEntity orderSubmit, String mobile, boolean immediate) {
        return new IntentBuilder(activity, VerifyPhoneActivity.class).withShiftTable(shiftTable)
                .withDoctor(doctor).withOrderInfo(orderInfo).withOrderSubmit(orderSubmit)
                .withMobile(mobile).withGuahaoImmediate(immediate).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobileText.setText(mobile);
        // The activity itself listens to both views, so onClick has to tell them apart.
        captchaImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        new CaptchaLoadTask(this, this).execute();
    }

    @Override
    public void onClick(View v) {
        // Compared by identity; any view other than the captcha image that reaches this method
        // submits.
        if (v == captchaImage) {
            new CaptchaLoadTask(this, this).execute();
        } else {
            // Set before the task is created; each tap overwrites the captcha from the previous
            // try.
            orderSubmit.setCaptcha(captchaEdit.getText().toString().trim());
            new OrderSubmitTask(this, this).execute();
        }
    }
}
