package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;
import com.talvetor.plamHospital.control.CheckCodePwdActivity;
import com.talvetor.plamHospital.control.PwdReSetPwdActivity;
import com.talvetor.plamHospital.control.SendCodePwdActivity;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Login, sign-up, forgotten password, personal center, personal info. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13800138000";

    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;

    @Before
    public void setUp() {
        HospitalServer.ensureStarted();
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        shadowOf(home).getNextStartedActivity(); // the first-open guide
    }

    private static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits for the screen to close or for the toast (if given), and returns whether it closed. */
    private static boolean await(Activity activity, String toast) throws Exception {
        ShadowToast.reset();
        Background.waitUntil(() -> activity.isFinishing()
                || toast != null && toast.equals(ShadowToast.getTextOfLatestToast()));
        return activity.isFinishing();
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent()).setup().get();
    }

    private static boolean logIn(LoginActivity login, String account, String pwd) throws Exception {
        type(login, R.id.login_account_input, account);
        type(login, R.id.login_pwd_input, pwd);
        click(login, R.id.login_login_btn);
        return await(login, "用户名或密码错误");
    }

    private boolean loggedIn() {
        return ((PalmHospitalApplication) home.getApplication()).getUserData().getToken() != null;
    }

    private int homeBar() {
        homeController.pause().stop().restart().start().resume();
        return home.findViewById(R.id.footbar).getVisibility();
    }

    @Test
    public void loginChecksEmptyFields() {
        LoginActivity login = loginScreen();
        type(login, R.id.login_pwd_input, "123456");
        click(login, R.id.login_login_btn);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_account_input, PHONE);
        type(login, R.id.login_pwd_input, " ");
        click(login, R.id.login_login_btn);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginKeepsTokenAndHidesHomeBar() throws Exception {
        click(home, R.id.btnLogin);
        LoginActivity login = next(home, LoginActivity.class);
        assertFalse(logIn(login, PHONE, "wrong"));
        assertFalse(loggedIn());
        assertTrue(logIn(login, PHONE, "123456"));
        assertTrue(loggedIn());
        assertEquals(View.INVISIBLE, homeBar());
    }

    @Test
    public void signUpWithSmsCodeThenLogIn() throws Exception {
        String phone = "13912345678";
        click(home, R.id.btnRegister);
        SignUpActivity signUp = next(home, SignUpActivity.class);
        type(signUp, R.id.send_code_phone_input, phone);
        click(signUp, R.id.actionbar_next_step);
        assertTrue(await(signUp, null));
        String code = HospitalServer.lastSmsCode(phone);

        SignUpConfirmActivity confirm = next(signUp, SignUpConfirmActivity.class);
        type(confirm, R.id.sign_up_code_input, "000000".equals(code) ? "111111" : "000000");
        type(confirm, R.id.sign_up_pwd_input, "pass99");
        click(confirm, R.id.actionbar_next_step);
        assertFalse(await(confirm, "短信验证码错误"));
        type(confirm, R.id.sign_up_code_input, code);
        click(confirm, R.id.actionbar_next_step);
        assertTrue(await(confirm, null));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        assertTrue(logIn(loginScreen(), phone, "pass99"));
    }

    @Test
    public void forgottenPasswordSetsNewOne() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.login_mobile_find_pwd);
        SendCodePwdActivity send = next(login, SendCodePwdActivity.class);
        type(send, R.id.send_code_phone_input, PHONE);
        click(send, R.id.actionbar_next_step);
        assertTrue(await(send, null));

        CheckCodePwdActivity check = next(send, CheckCodePwdActivity.class);
        type(check, R.id.check_code_input, HospitalServer.lastSmsCode(PHONE));
        click(check, R.id.check_code_next);
        PwdReSetPwdActivity reset = next(check, PwdReSetPwdActivity.class);
        type(reset, R.id.pwd_reset_input, "newpass");
        click(reset, R.id.actionbar_next_step);
        assertTrue(await(reset, null));

        assertFalse(logIn(login, PHONE, "123456"));
        assertTrue(logIn(login, PHONE, "newpass"));
    }

    @Test
    public void personalCenterReachesEntriesAndLogsOut() throws Exception {
        shadowOf(home).clickMenuItem(R.id.personal_center);
        assertTrue(logIn(next(home, LoginActivity.class), PHONE, "123456"));
        shadowOf(home).clickMenuItem(R.id.personal_center);
        PersonalCenterActivity center = next(home, PersonalCenterActivity.class);

        int[] entries = {R.id.personal_center_info, R.id.personal_center_contacts, R.id.personal_center_orders,
                R.id.personal_center_settings, R.id.personal_center_feedback, R.id.personal_center_help};
        Class<?>[] screens = {PersonalInfoActivity.class, ContactChooseActivity.class,
                AppointmentOrderManageActivity.class, SettingActivity.class, FeedbackActivity.class,
                RegisterHelpActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(center, entries[i]);
            started(center, screens[i]);
        }

        click(center, R.id.personal_center_logout);
        assertTrue(center.isFinishing());
        assertFalse(loggedIn());
        assertEquals(View.VISIBLE, homeBar());
    }

    @Test
    public void personalInfoLoadsLocksSavesAndReloads() throws Exception {
        assertTrue(logIn(loginScreen(), PHONE, "123456"));
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        click(center, R.id.personal_center_info);
        PersonalInfoActivity info = next(center, PersonalInfoActivity.class);
        Background.waitUntil(() -> info.personalInfo != null);
        assertEquals(View.VISIBLE, info.findViewById(R.id.personal_info_content).getVisibility());
        assertEquals("您只能修改部分信息", ShadowToast.getTextOfLatestToast());
        assertEquals("王建国", info.nameEdit.getText().toString());
        assertFalse(info.phoneEdit.isEnabled());
        assertFalse(info.nameEdit.isEnabled());
        assertFalse(info.idCardEdit.isEnabled());
        assertTrue(info.emailEdit.isEnabled());

        info.emailEdit.setText("new@example.com");
        assertTrue(shadowOf(info).clickMenuItem(R.id.menu_personal_info_save));
        assertFalse(await(info, "修改个人信息成功"));
        assertFalse(info.emailEdit.isEnabled());

        PersonalInfoActivity reload = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Background.waitUntil(() -> reload.personalInfo != null);
        assertEquals("new@example.com", reload.emailEdit.getText().toString());
    }
}
