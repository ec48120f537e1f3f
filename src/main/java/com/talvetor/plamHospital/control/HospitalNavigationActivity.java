/*
 * Serves as the hospital navigation menu. It fills a header with the hospital record from the
 * application object and routes taps to the map, floor-picture, nearby and hospital-info screens.
 * loadHospitalInfo repeats the header steps of the hospital-info screen without the introduction,
 * so a change to the record's fields affects both screens.
 */
package com.talvetor.plamHospital.control;

import android.content.Intent;
import android.os.Bundle;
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

@ContentView(R.layout.activity_hospital_navigation)
public class HospitalNavigationActivity extends BaseActivity implements View.OnClickListener {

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        loadHospitalInfo();
    }

    private void loadHospitalInfo() {
        // The record is used without a check, so the application must already hold it when this
        // screen opens.
        HospitalDetailEntity hospitalDetailEntity = ((PalmHospitalApplication)getApplication()).getHospital();
        nameView.setText(hospitalDetailEntity.getName());
        typeView.setText(hospitalDetailEntity.getType());
        addressView.setText(hospitalDetailEntity.getAddress());
        phoneView.setText(hospitalDetailEntity.getPhone());
        // The icon URL, iconView and this mask are passed together in a single call.
        com.a.a.c mask = HeadPicMaskFactory.getMask(this);
        com.a.a.d.a(this).a(hospitalDetailEntity.getIconUrl(), iconView, mask);
    }

    private void initActionBar() {
        com.actionbarsherlock.app.ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(), R.string.hospitalNavigation);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
    }

    @Override
    public void onClick(View view) {
        // Both map buttons open the same activity and differ only in load type: 0 for map
        // navigation, 1 for nearby navigation with its search bar. The floor button opens the
        // picture gallery, and the header row opens the full hospital summary. Unknown ids are
        // ignored.
        switch (view.getId()) {
        case R.id.mapNavigationBtn:
            startActivity(HospitalMapNavigationActivity.createIntent(0));
            break;
        case R.id.floorNavigationBtn:
            startActivity(new Intent(this, HospitalPicsActivity.class));
            break;
        case R.id.nearbyNavigationBtn:
            startActivity(HospitalMapNavigationActivity.createIntent(1));
            break;
        case R.id.hospital_info_layout:
            startActivity(new Intent(this,HospitalInfoActivity.class));
            break;
        default:
            break;
        }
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
