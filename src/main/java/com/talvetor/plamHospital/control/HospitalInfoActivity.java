/*
 * Displays the hospital summary page from the hospital record held by the application object.
 * onCreate hides the next-item arrow and sets up the back-arrow title. It then copies name, type,
 * address and phone into their text views, loads the icon with a head-picture mask, and renders
 * the introduction as HTML. Nothing is fetched here, so the application must already hold the
 * record.
 */
package com.talvetor.plamHospital.control;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.talvetor.guahao.server.entity.HospitalDetailEntity;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.HeadPicMaskFactory;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.BaseActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 医院概况画面。
 */
@ContentView(R.layout.activity_hospital_info)
public class HospitalInfoActivity extends BaseActivity implements
        View.OnClickListener {

    // 医院名称文本框
    @InjectView(R.id.hospital_name)
    private TextView nameView;

    // 医院类型文本
    @InjectView(R.id.hospital_type)
    private TextView typeView;

    // 医院地址文本框
    @InjectView(R.id.hospital_address)
    private TextView addressView;

    // 医院电话文本框
    @InjectView(R.id.hospital_phone)
    private TextView phoneView;

    // 医院图标view
    @InjectView(R.id.hospital_icon)
    private ImageView iconView;

    // 医院简介
    @InjectView(R.id.hospitalInfoTxt)
    private TextView introView;

    /**
     * setupView makes this arrow INVISIBLE rather than GONE, so it still keeps its space in the
     * row.
     */
    @InjectView(R.id.next_item)
    private ImageView nextItemView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        loadHospitalInfo();
    }

    private void loadHospitalInfo() {
        // The record is used without a null check, so getHospital must return a value before this
        // screen opens.
        HospitalDetailEntity hospitalDetailEntity = ((PalmHospitalApplication)getApplication()).getHospital();
        nameView.setText(hospitalDetailEntity.getName());
        typeView.setText(hospitalDetailEntity.getType());
        addressView.setText(hospitalDetailEntity.getAddress());
        phoneView.setText(hospitalDetailEntity.getPhone());
        // The icon URL, the target iconView and this mask are passed together in one call on the
        // next line.
        com.a.a.c mask = HeadPicMaskFactory.getMask(this);
        com.a.a.d.a(this).a(hospitalDetailEntity.getIconUrl(), iconView, mask);
        // Html.fromHtml turns markup in the introduction into styled text, so tags such as <br>
        // render as line breaks instead of appearing literally.
        introView.setText(Html.fromHtml(hospitalDetailEntity.getIntroduction()));
    }

    private void setupView() {
        nextItemView.setVisibility(View.INVISIBLE);
        initActionBar();
    }

    private void initActionBar() {
        com.actionbarsherlock.app.ActionBar actionBar = ActionBarHelper.setTitle(this,
                getSupportActionBar(), R.string.hospitalSummary);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        default:
            break;
        }
        // Returns true for every item. Only home has an effect, which is to close this screen.
        return true;
    }

}
