/*
 * Covers the order list with its comment, detail and cancel screens, the 排号 queue, check reports
 * and prescriptions, all fed by the stub server. setUp builds the home screen before logging in,
 * but the home buttons are clicked only later, so the session is already set when they are
 * clicked. queueReportsAndPrescriptionsNeedLogin clears the session again. list() waits for an
 * exact row count on record_list, the id every list screen used here shares. Assertions read both
 * the shown rows and the server's JSON after each action.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static com.talvetor.htmlclient.palmhospital.shanghaishiyuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.plamHospital.control.WaitingClinicActivity;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import roboguice.RoboGuice;

/** Orders, 排号, reports, prescriptions. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private ServerApi api;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        HospitalServer.ensureStarted();
        api = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(ServerApi.class);
        // Built before the login, but its buttons are clicked only after the login below.
        home = home();
        api.login("13800138000", "123456");
    }

    /** The screen's list, once loaded with n rows. */
    private static ListView list(Activity activity, int n) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.record_list);
        // Keeps waiting while no adapter is set or its count differs from n.
        Background.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
        return list;
    }

    @Test
    public void ordersListDetailCommentAndCancel() throws Exception {
        // Blanks the card number of the account's third stored contact before any screen loads;
        // the order detail below is then expected to have no card-number row.
        HospitalServer.data().getJSONArray("accounts").getJSONObject(0).getJSONArray("contacts").getJSONObject(2)
                .put("cardNo", "");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        center.findViewById(R.id.personal_center_orders).performClick();
        ActivityController<AppointmentOrderManageActivity> manage = Robolectric.buildActivity(
                AppointmentOrderManageActivity.class, shadowOf(center).getNextStartedActivity()).setup();
        // The account's two orders.
        ListView orders = list(manage.get(), 2);
        View first = row(orders, 0);
        assertEquals("¥30.00", text(first, R.id.order_list_fee));
        assertEquals("待支付", text(first, R.id.order_list_status));
        assertEquals("张明", text(first, R.id.order_list_name));
        assertEquals("内科", text(first, R.id.order_list_dept));
        assertEquals("上海市示范医院", text(first, R.id.order_list_hosp));

        // The comment button sits inside the first row and opens the comment screen; the rating
        // and text are stored as the first order's evaluation.
        first.findViewById(R.id.order_list_comment).performClick();
        AddOpenCommentActivity comment = next(manage.get(), AddOpenCommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.comment_level)).setRating(4);
        ((TextView) comment.findViewById(R.id.comment_info)).setText("很耐心");
        comment.findViewById(R.id.comment_submit).performClick();
        Background.waitUntil(comment::isFinishing);
        JSONObject evaluation = HospitalServer.data().getJSONArray("accounts").getJSONObject(0)
                .getJSONArray("orders").getJSONObject(0).getJSONObject("evaluation");
        assertEquals(4, evaluation.getInt("level"));
        assertEquals("很耐心", evaluation.getString("info"));

        // Clicking the second row opens that order's info screen.
        orders.performItemClick(null, 1, 1);
        AppointmentInfoActivity info = next(manage.get(), AppointmentInfoActivity.class);
        assertTrue(text(info.findViewById(android.R.id.content), R.id.appointment_info_text).contains("状态：待就诊"));
        info.findViewById(R.id.appointment_info_detail).performClick();
        ListView rows = list(next(info, OrderDetailActivity.class), 12);
        StringBuilder all = new StringBuilder();
        // Joins all twelve key and value pairs into one string, so the checks can find a pair
        // whatever its row.
        for (int i = 0; i < 12; i++) {
            all.append(text(row(rows, i), R.id.order_detail_key)).append(text(row(rows, i), R.id.order_detail_value));
        }
        assertTrue(all.toString().contains("患者姓名：李梅"));
        assertFalse(all.toString().contains("就诊卡号"));

        info.findViewById(R.id.appointment_info_cancel).performClick();
        // press and dialog come from Screens; confirming the dialog cancels the order and closes
        // the info screen.
        press(dialog());
        assertTrue(info.isFinishing());
        // Pausing and resuming the manage screen makes it reload, and the same row then shows the
        // cancelled status.
        manage.pause().resume();
        Background.waitUntil(() -> "已取消".equals(text(row(orders, 1), R.id.order_list_status)));
    }

    @Test
    public void waitingClinicShowsTodaysQueueNumbers() throws Exception {
        ListView queue = list(homeButton(home, R.string.paihao, WaitingClinicActivity.class), 2);
        // The queue row is a single TextView holding two lines: the slot, then the queue number
        // and the order status.
        assertEquals("内科 张明 上午 09:00-10:00\n排队序号：3  待支付",
                ((TextView) row(queue, 0)).getText().toString());
    }

    @Test
    public void queueReportsAndPrescriptionsNeedLogin() {
        api.clearSession();
        // Each of the three home buttons must open the login screen when there is no session.
        for (int title : new int[]{R.string.paihao, R.string.baogaodan, R.string.chufang}) {
            homeButton(home, title, LoginActivity.class);
        }
    }

    @Test
    public void reportDetailShowsTheMarksItsFlagsAskFor() throws Exception {
        CheckReportActivity reports = homeButton(home, R.string.baogaodan, CheckReportActivity.class);
        ListView list = list(reports, 2);
        assertEquals("乙肝两对半", text(row(list, 1), android.R.id.text1));
        StringBuilder marks = new StringBuilder();
        // Opens both reports in turn; for each value it appends the text, then its ImageSpan
        // count, then a bar.
        for (int r = 0; r < 2; r++) {
            list.performItemClick(null, r, r);
            LinearLayout column = (LinearLayout) row(list(next(reports, ReportDetailActivity.class), 1), 0)
                    .findViewById(R.id.report_detail_column);
            for (int i = 0; i < column.getChildCount(); i++) {
                SpannableString value = new SpannableString(((TextView) ((LinearLayout) column.getChildAt(i)).getChildAt(1)).getText());
                marks.append(value).append(value.getSpans(0, value.length(), ImageSpan.class).length).append('|');
            }
        }
        // Flagged values carry one image span over trailing placeholder text, and the unflagged
        // value has none.
        assertEquals("11.8 ×10^9/L  reportup1|3.6 ×10^12/L  reportdown1|210 ×10^9/L0|"
                + "阴性  reportnegative1|阳性  reportpositive1|", marks.toString());
    }

    @Test
    public void prescriptionsOfTheChosenPatient() throws Exception {
        PrescriptionContactActivity patients = homeButton(home, R.string.chufang, PrescriptionContactActivity.class);
        // Position 0 is the first of the three patients; the records shown are that patient's.
        list(patients, 3).performItemClick(null, 0, 0);
        PrescriptionRecordActivity records = next(patients, PrescriptionRecordActivity.class);
        ListView list = list(records, 1);
        assertEquals("张明", text(row(list, 0), R.id.doctorNameTxt));
        assertEquals("2024-05-06", text(row(list, 0), R.id.prescription_order_date_Txt));
        list.performItemClick(null, 0, 0);
        ListView drugs = list(next(records, PrescriptionInfoActivity.class), 2);
        assertEquals("硝苯地平控释片", text(row(drugs, 0), R.id.drugName));
        assertEquals("2盒", text(row(drugs, 0), R.id.drugNum));
    }
}
