package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.NameValuePair;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 挂号 and 预约 from the booking form on: RegisterInfoActivity's checks, VerifyPhoneActivity, FinalOrderActivity; payment. */
@RunWith(RobolectricTestRunner.class)
public class BookingFormTest {

    private ServerApi api;

    @Before
    public void setUp() throws Exception {
        api = DoctorsTest.login();
    }

    @After
    public void tearDown() {
        com.alipay.android.app.sdk.a.setPaid(false);
    }

    /** The form as the schedule path opens it, for the given slot and patient. */
    private RegisterInfoActivity form(String doctor, String shiftId, String patient, boolean immediate) throws Exception {
        DoctorBriefEntity doc = api.searchDoctors("h1", 1, 0, doctor, false).getList().get(0);
        ShiftTable slot = null;
        for (ShiftTable s : api.listShifts(doc.getDoctorId(), null, immediate ? 1 : 0, 0)) {
            if (s.getShiftId().equals(shiftId)) slot = s;
        }
        Intent intent = new IntentBuilder().withShiftTable(slot).withDoctor(doc).withContact(contact(patient))
                .withMobile("13800138000").withGuahaoImmediate(immediate).getIntent()
                .setClass(RuntimeEnvironment.getApplication(), RegisterInfoActivity.class);
        return DoctorsTest.loadedForm(Robolectric.buildActivity(RegisterInfoActivity.class, intent).setup().get());
    }

    private ContactEntity contact(String name) throws Exception {
        for (ContactEntity c : api.listContacts()) {
            if (c.getName().equals(name)) return c;
        }
        throw new AssertionError(name);
    }

    private static EditText field(RegisterInfoActivity form, int area, int row) {
        return (EditText) ((ViewGroup) form.findViewById(area)).getChildAt(row).findViewById(R.id.form_text_value);
    }

    private static void nextStep(RegisterInfoActivity form) {
        form.getWindow().getDecorView().findViewById(R.id.actionbar_next_step).performClick();
    }

    /** From home to the final order: the account's own entry as patient, captcha from the server; the order recorded. */
    private FinalOrderActivity book(int button, String doctor, String shiftId, String diseaseStatus, String kind) throws Exception {
        DoctHomeActivity doctHome = DoctorsTest.doctorHome(Screens.homeButton(Screens.home(), button, DeptListActivity.class), doctor);
        DoctorsTest.clickSlot(doctHome, shiftId);
        RegisterInfoActivity form = DoctorsTest.choosePatient(doctHome);
        ((EditText) form.findViewById(R.id.register_info_disease_status_content)).setText(diseaseStatus);
        field(form, R.id.register_info_patient_info_area_1, 0).setText("咳嗽"); // 症状描述, required
        nextStep(form);

        VerifyPhoneActivity verify = Screens.next(form, VerifyPhoneActivity.class);
        assertEquals("13800138000", text(verify, R.id.verify_phone_mobile));
        Background.waitUntil(() -> verify.captchaImage.getDrawable() != null);
        ((EditText) verify.findViewById(R.id.verify_phone_captcha)).setText(HospitalServer.lastCaptcha(api.getUserId(), shiftId));
        verify.findViewById(R.id.verify_phone_submit).performClick();
        Background.waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        FinalOrderActivity fin = Screens.next(verify, FinalOrderActivity.class);
        DoctorsTest.loaded((ListView) fin.findViewById(R.id.listOrderDetail));

        JSONArray orders = HospitalServer.data().getJSONArray("accounts").getJSONObject(0).getJSONArray("orders");
        JSONObject order = orders.getJSONObject(orders.length() - 1);
        assertEquals(kind, order.getString("kind"));
        assertEquals(shiftId, order.getString("shiftId"));
        assertEquals(order.getString("orderNo"), text(fin, R.id.final_order_top_order_number));
        return fin;
    }

    private static String rows(FinalOrderActivity fin) {
        ListAdapter rows = ((ListView) fin.findViewById(R.id.listOrderDetail)).getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            NameValuePair row = (NameValuePair) rows.getItem(i);
            text.append(row.getName()).append(row.getValue()).append('\n');
        }
        return text.toString();
    }

    /** The back key, which FinalOrderActivity answers with a confirm dialog. */
    private static AlertDialog back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void escort(RegisterInfoActivity form, String name) throws Exception {
        form.findViewById(R.id.register_info_choose_esort).performClick();
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, new IntentBuilder().withContact(contact(name)).getIntent());
    }

    @Test
    public void guahaoFromHomeToTheFinalOrderThatResendsItsMessageAndAsksBeforeGoingBack() throws Exception {
        FinalOrderActivity fin = book(R.string.guahao, "张明", "s2", "", "immediate"); // disease status may stay empty for 挂号
        assertEquals("13800138000", text(fin, R.id.final_order_top_patient_phone));
        assertTrue(text(fin, R.id.final_order_msg).startsWith("挂号成功：王建国 内科 张明医生"));
        assertEquals("完 成", text(fin, R.id.btnSubmit)); // a free slot
        assertTrue(rows(fin), rows(fin).contains("医生：张明\n") && rows(fin).contains("排队序号：2\n"));

        fin.findViewById(R.id.final_order_resend_message).performClick();
        Background.waitUntil(() -> "短信已重新发送至 13800138000".equals(ShadowToast.getTextOfLatestToast()));

        AlertDialog dialog = back(fin);
        assertEquals("确定要返回首页吗?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(fin).getNextStartedActivity()); // 取消 stays
        back(fin).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(fin).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        fin.findViewById(R.id.btnSubmit).performClick(); // 完 成 on a free order goes home
        assertEquals(HomeActivity.class.getName(), shadowOf(fin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yuyueFromHomeShowsItsVisitDayInTheOrdersAndPaysThroughTheBillingStandIn() throws Exception {
        FinalOrderActivity fin = book(R.string.yuyue, "刘芳", "s4", "咳嗽一周", "reserve");
        assertTrue(text(fin, R.id.final_order_msg).startsWith("预约成功：王建国 内科 刘芳医生"));
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertTrue(rows(fin), rows(fin).contains("挂号费用：12.00元\n") && rows(fin).contains("取号时间：" + tomorrow + "\n"));

        // 查看预约 goes back to home, which opens the orders: the new one shows its visit day
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        fin.findViewById(R.id.final_order_return_to_appointment).performClick();
        home.newIntent(shadowOf(fin).getNextStartedActivity());
        ListView orders = (ListView) Screens.next(home.get(), AppointmentOrderManageActivity.class).findViewById(R.id.record_list);
        Background.waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 3);
        assertEquals(tomorrow, Screens.text(Screens.row(orders, 2), R.id.order_list_take_time));

        TextView pay = (TextView) fin.findViewById(R.id.btnSubmit);
        assertEquals("支 付", pay.getText().toString()); // ¥12
        pay.performClick();
        assertEquals("支付失败：订单支付失败", shadowOf(Screens.dialog()).getMessage().toString());
        com.alipay.android.app.sdk.a.setPaid(true);
        pay.performClick();
        AlertDialog paid = Screens.dialog();
        assertEquals("支付成功", shadowOf(paid).getMessage().toString());
        Screens.press(paid);
        Screens.next(fin, AppointmentOrderManageActivity.class); // started above home
    }

    @Test
    public void theReservedFormRefusesEmptyRequiredFieldAndValueAgainstItsRegex() throws Exception {
        RegisterInfoActivity form = form("刘芳", "s4", "王建国", false);
        form.findViewById(R.id.register_info_rule).performClick();
        String rules = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(rules, rules.startsWith("医院规则：\n就诊当日请携带身份证") && rules.endsWith("医生规则：\n请携带既往检查报告。"));

        nextStep(form); // an empty disease status becomes the default text
        assertEquals("症状描述 不能为空", ShadowToast.getTextOfLatestToast());

        ((Spinner) form.findViewById(R.id.register_status_spinner)).setSelection(1); // 医保
        shadowOf(Looper.getMainLooper()).idle();
        field(form, R.id.register_info_patient_info_area_2, 0).setText("12345");
        nextStep(form);
        assertEquals("医保卡号填写不正确", ShadowToast.getTextOfLatestToast());
        field(form, R.id.register_info_patient_info_area_2, 0).setText("1234567890");
        nextStep(form);
        assertEquals(VerifyPhoneActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChildFormRefusesMissingEscortAndPatientsOutsideItsGenderAndAgeOrWithAnUnreadableIdCard() throws Exception {
        HospitalServer.data().getJSONObject("orderInfos").getJSONObject("child").put("gender", 2); // women only
        RegisterInfoActivity form = form("周婷", "s8", "王建国", true);
        field(form, R.id.register_info_patient_info_area_1, 0).setText("20");
        nextStep(form);
        assertEquals("请选择陪诊人", ShadowToast.getTextOfLatestToast());

        escort(form, "李梅");
        assertEquals("李梅  13800138002", text(form, R.id.register_info_choose_esort));
        nextStep(form);
        assertEquals("就诊人性别不合要求", ShadowToast.getTextOfLatestToast());

        RegisterInfoActivity woman = form("周婷", "s8", "李梅", true); // born 1978, the rule is 0-14
        field(woman, R.id.register_info_patient_info_area_1, 0).setText("20");
        escort(woman, "王建国");
        nextStep(woman);
        assertEquals("就诊人年龄不合要求", ShadowToast.getTextOfLatestToast());

        HospitalServer.data().getJSONArray("accounts").getJSONObject(0).getJSONArray("contacts").getJSONObject(1)
                .put("idCard", "310106201813201020"); // 王小雨, with no 13th month
        RegisterInfoActivity unreadable = form("周婷", "s8", "王小雨", true);
        field(unreadable, R.id.register_info_patient_info_area_1, 0).setText("20");
        escort(unreadable, "王建国");
        shadowOf(unreadable).clearNextStartedActivities(); // the escort choosers
        nextStep(unreadable);
        assertEquals("就诊人身份证号不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unreadable).getNextStartedActivity());
    }
}
