/*
 * Acts as the app's main menu. It shows a grid of feature buttons built from the home_buttons
 * resource array, a login and register foot bar shown only to logged-out users, and a two-press
 * Back exit. onCreate sets up the grid, starts LoadHomeConfigTask, and opens GuideActivity once on
 * first launch. A grid tap maps the button's title string ID to an open method; the paihao,
 * baogaodan and chufang buttons first check mStub.isLoggedIn() and send logged-out users to login
 * instead. FinalOrderActivity comes back here with CLEAR_TOP and SINGLE_TOP, so onNewIntent is
 * where a reused instance handles its requests.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;
import com.talvetor.guahao.adapter.HomeButtonAdapter;
import com.talvetor.guahao.fragment.DoctListFragment;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;
import com.talvetor.plamHospital.control.HospitalNavigationActivity;
import com.talvetor.plamHospital.control.WaitingClinicActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.home)
public class HomeActivity extends GuahaoBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    @InjectView(R.id.btn_grid)
    private GridView gridView;

    HomeButtonAdapter gridAdapter;

    @InjectView(R.id.btnLogin)
    private TextView loginButton;
    @InjectView(R.id.btnRegister)
    private TextView registerButton;

    @InjectView(R.id.footbar)
    private View footBar;

    @Inject
    private Application mApplication;

    @Inject
    ServerApi mStub;

    /**
     * backPressedOnce decides whether Back asks for a second press or finishes the activity.
     * exitTask, bound to this activity, is the job scheduled on exitTimer 2000 ms after the first
     * press.
     */
    Boolean backPressedOnce = false;
    Boolean exitTimerStarted = false;
    Timer exitTimer = new Timer();
    TimerTask exitTask = new ExitTask(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        setupGrid();
        new LoadHomeConfigTask(this, this).execute();
        SharedPreferences preferences = getSharedPreferences(
                "setting_infos", Context.MODE_PRIVATE);

        // The flag defaults to true, so a missing preference means first launch. It is written
        // false with commit() before the guide starts, so the guide appears only once.
        if (preferences.getBoolean("is_first_open", true)) {
            preferences.edit().putBoolean("is_first_open", false)
                    .commit();

            Intent intent = new Intent(this,
                    GuideActivity.class);
            startActivity(intent);
        }
    }

    // 设置ActionBar
    private void setupActionBar() {
        // setDisplayShowHomeEnabled(false) hides the home icon, so unlike the other screens this
        // one shows no back icon.
        ActionBarHelper.setTitle(this, getSupportActionBar(), R.string.hospital_name)
                .setDisplayShowHomeEnabled(false);
    }

    // 设置grid
    private void setupGrid() {
        List<Integer> buttonTitleIDs = new ArrayList<Integer>();
        List<Integer> buttonIcons = new ArrayList<Integer>();

        // Each entry in home_buttons is used as a resource name. For example "guahao" resolves to
        // the string guahao for the title and the drawable icon_guahao for the icon. getIdentifier
        // returns 0 when no such resource exists.
        String[] buttonNames = getResources().getStringArray(
                R.array.home_buttons);

        /*
        * 对屏蔽的主页按钮进行屏蔽。
        */
        String noShowBtns = ((PalmHospitalApplication)mApplication).getCardNo();
        String packageName = getPackageName();
        for (String name : buttonNames) {
	        // A name is skipped when it appears anywhere in the string from getCardNo(), since
	        // indexOf matches substrings. A null string shows every button. Both lists grow
	        // together, so index i describes the same button in each.
	        if (noShowBtns == null || 
	        	noShowBtns.indexOf(name) < 0) {
	           int btnTitle = getResources().getIdentifier(name, "string", packageName);
	    		int btnIcon = getResources().getIdentifier("icon_"+name, "drawable", packageName);
        	   
	    		buttonTitleIDs.add(btnTitle);
               buttonIcons.add(btnIcon);
	        }	
        }
                
        gridAdapter = new HomeButtonAdapter(this, buttonTitleIDs, buttonIcons);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);

        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This check sits in onStart rather than onCreate, so the foot bar updates when the user
        // comes back after logging in or out. INVISIBLE keeps the bar's space in the layout.
        if (mStub.isLoggedIn()) {
            footBar.setVisibility(View.INVISIBLE);
        } else {
            footBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer's thread would otherwise outlive this screen.
        exitTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.activity_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;

        switch (item.getItemId()) {
            // Logged-in users go to the personal center and others to login. Other items fall
            // through to the superclass, and its result is returned.
            case R.id.personal_center:
                if (mStub.isLoggedIn()) {
                    openPersonalCenter();
                } else {
                    openLogin();
                }
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Both buttons check login again and do nothing for a logged-in user.
                if (!mStub.isLoggedIn()) {
                    openLogin();
                }
                break;
            case R.id.btnRegister:
                if (!mStub.isLoggedIn()) {
                    openSignUp();
                }
                break;
            default:
                break;
        }
    }

    private void openOrganChoose() {
        Intent intent = new Intent(this, OrganChooseActivity.class);
        startActivity(intent);
    }

    private void openDeptList() {
        Intent intent = DeptListActivity.createIntent(this,
                DoctListFragment.DoctListType.GuaHaoList);
        startActivity(intent);
    }

    // 打开排号界面
    private void openWaitingClinic() {
        Intent intent = WaitingClinicActivity.createIntent(this);
        startActivity(intent);
    }

    private void openDoctorSearch() {
        Intent intent = new Intent(this, DoctorSearchActivity.class);
        startActivity(intent);
    }

    private void openAppointmentList() {
        Intent intent = DeptListActivity.createIntent(this,
                DoctListFragment.DoctListType.OrderList);
        startActivity(intent);
    }

    private void openNavigation() {
        Intent intent = new Intent(this, HospitalNavigationActivity.class);
        startActivity(intent);
    }

    private void openCheckReport() {
        Intent intent = new Intent(this, CheckReportActivity.class);
        startActivity(intent);
    }

    private void openPrescription() {
        Intent intent = PrescriptionContactActivity.createIntent(this);
        // Started for a result with request code 0, unlike the other screens opened here.
        startActivityForResult(intent, 0);
    }
    
    private void openHealthConsult(){
    	
    	Intent intent = new Intent(this, HealthConsultActivity.class);
        startActivity(intent);
    }
    

    private void openLogin() {
        Intent intent = LoginActivity.createIntent();
        startActivity(intent);
    }

    private void openPersonalCenter() {
        Intent intent = new Intent(getBaseContext(),
                PersonalCenterActivity.class);
        startActivity(intent);
    }

    private void openSignUp() {
        Intent intent = SignUpActivity.createIntent();
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // FinalOrderActivity's 查看预约 comes back here asking for the user's orders.
        if (intent.getBooleanExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.IS_VIEW_APPOINTMENT", false)) {
            startActivity(new Intent(this, AppointmentOrderManageActivity.class));
        }
    }

    @Override
    public boolean onSearchRequested() {
        // Opens the search UI with no initial text and no preselection, an empty app-data bundle,
        // and local rather than global search. Returning true tells the system the request was
        // handled.
        startSearch(null, false, new Bundle(), false);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first Back only arms the exit: it sets backPressedOnce, shows the press-again
            // toast and, when exitTimerStarted is false, schedules exitTask after 2000 ms. A Back
            // while backPressedOnce is still true finishes the activity. Returning true for Back
            // keeps the default handling from also closing the screen.
            if (!backPressedOnce) {
                backPressedOnce = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                if (!exitTimerStarted) {
                    exitTimer.schedule(exitTask, 2000);
                }
            } else {
                finish();
            }
        } else {
            ret = super.onKeyUp(keyCode, event);
        }

        return ret;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // getItem must return the button's title string ID, as stored in buttonTitleIDs, and the
        // Integer is unboxed for each comparison with an R.string value. The zhifu button does
        // nothing, and a title that matches no branch also does nothing.
        Integer buttonTitleId = (Integer) gridAdapter.getItem(position);

        if (buttonTitleId == R.string.yuyue) {
            openAppointmentList();
        } else if (buttonTitleId == R.string.guahao) {
            openDeptList();
        } else if (buttonTitleId == R.string.paihao) {
            if (mStub.isLoggedIn()) {
                openWaitingClinic();
            } else {
                openLogin();
            }
        } else if (buttonTitleId == R.string.baogaodan) {
            if (mStub.isLoggedIn()) {
                openCheckReport();
            } else {
                openLogin();
            }
        } else if (buttonTitleId == R.string.chufang) {
            if (mStub.isLoggedIn()) {
                openPrescription();
            } else {
                openLogin();
            }
        } else if (buttonTitleId == R.string.zhifu) {
            // 支付按钮不做处理
        } else if (buttonTitleId == R.string.fenzhen) {
            openOrganChoose();
        } else if (buttonTitleId == R.string.yisheng) {
            openDoctorSearch();
        } else if (buttonTitleId == R.string.daohang) {
            openNavigation();
        } else if (buttonTitleId == R.string.zixun){
        	openHealthConsult();
        }
    }

}
