package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.guahao.util.ActionBarHelper;

import java.util.ArrayList;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_current_area_choose)
public class CurrentAreaChooseActivity extends GuahaoBaseActivity {
    @Inject
    ServerApi mStub;
    ArrayList<CityEntity> cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.actionbarsherlock.app.ActionBar actionBar = ActionBarHelper.setTitle(this, getSupportActionBar(), R.string.current_area);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        new AreaListTask(this, this).execute();
    }

    public void chooseCity(CityEntity city) {
        mStub.saveCity(city);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
