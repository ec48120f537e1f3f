/*
 * Tests the screens reached from PersonalCenterActivity, which setUp builds fresh for each test:
 * settings, help, feedback, area choice and the hospital list. open clicks a view and builds the
 * activity whose intent that click started, so one screen chains to the next. The checks read
 * on-screen text, the data HospitalServer.data() holds, and the application's UserData, both in
 * memory and in the "userData" file. The area helpers wait for the fragment's list to load, then
 * measure and lay it out so its rows exist as child views that getChildAt can reach.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.UserData;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ObjectInputStream;

/** Settings, help, feedback, area choice and the hospital list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private PersonalCenterActivity center;

    @Before
    public void setUp() {
        HospitalServer.ensureStarted();
        center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        // The activity is built from the click's intent by AccountTest.next.
        return AccountTest.next(from, expected);
    }

    private static String text(View row) {
        // A row is either a bare TextView or a layout holding android.R.id.text1; anything else
        // fails the cast.
        return ((TextView) (row instanceof TextView ? row : row.findViewById(android.R.id.text1))).getText().toString();
    }

    /** The list inside a fragment container (support fragments wrap their views). */
    private static ListView list(View v) {
        // Descends through first children until it reaches a ListView. An empty container gives a
        // null child, and the cast and call on that throw a NullPointerException.
        return v instanceof ListView ? (ListView) v : list(((ViewGroup) v).getChildAt(0));
    }

    private static ListView areaList(Activity areas) throws Exception {
        // The area list fragment attaches its view asynchronously, so the container stays empty
        // until the load finishes.
        Background.waitUntil(() -> ((ViewGroup) areas.findViewById(R.id.area_list_container)).getChildCount() > 0);
        ListView list = list(areas.findViewById(R.id.area_list_container));
        // A ListView only creates child views for rows it has laid out. Measuring with 0, which is
        // an UNSPECIFIED spec, and then laying it out 2000 pixels tall makes enough rows into
        // children for getChildAt(2) to work.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String crumbs(Activity areas) {
        // The breadcrumbs view's first child holds one view per crumb, each with an
        // android.R.id.title. A '/' follows every crumb, so the root alone reads "地区选择/".
        ViewGroup bar = (ViewGroup) ((ViewGroup) areas.findViewById(R.id.breadcrumbs)).getChildAt(0);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            s.append(((TextView) bar.getChildAt(i).findViewById(android.R.id.title)).getText()).append('/');
        }
        return s.toString();
    }

    @Test
    public void settingsShowTheAreaAndReachHospitalsHelpAndVersionCheck() throws Exception {
        SettingActivity settings = open(center, R.id.personal_center_settings, SettingActivity.class);
        assertEquals("当前地区：上海", ((TextView) settings.findViewById(R.id.setting_area)).getText().toString());
        open(settings, R.id.setting_area, CurrentAreaChooseActivity.class);
        open(settings, R.id.setting_hosp_list, HospListActivity.class);
        open(settings, R.id.setting_help, RegisterHelpActivity.class);

        settings.findViewById(R.id.setting_version).performClick();
        // The version check ends in a dialog after a background call, so the message is polled
        // until it matches.
        Background.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "发现新版本 1.1.0"
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void helpTabsListTheServersItemsAndFollowThePager() throws Exception {
        RegisterHelpActivity help = open(center, R.id.personal_center_help, RegisterHelpActivity.class);
        ViewPager pager = (ViewPager) help.findViewById(R.id.register_help_view_pager);
        // The expected first item of each of the three help tabs, indexed by page.
        String[] firsts = {"如何注册？", "如何修改个人信息？", "挂号与预约有什么区别？"};
        for (int i = 0; i < 3; i++) {
            // i changes as the loop runs, so the lambda needs this copy, which does not.
            int page = i;
            pager.setCurrentItem(page); // a swipe
            assertEquals(page, help.getSupportActionBar().getSelectedNavigationIndex());
            Background.waitUntil(() -> {
                ListView list = list(help.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.register_help_view_pager + ":" + page).getView());
                // Each tab's list must hold exactly two items, and its first row must show that
                // tab's first question.
                return list.getAdapter().getCount() == 2 && firsts[page].equals(text(list.getAdapter().getView(0, null, list)));
            });
        }
        // Selecting a tab must move the pager as well, the other direction from the swipe checked
        // in the loop.
        help.getSupportActionBar().getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("帐号相关", help.getSupportActionBar().getTabAt(1).getText());
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenCloses() throws Exception {
        FeedbackActivity feedback = open(center, R.id.personal_center_feedback, FeedbackActivity.class);
        AccountTest.type(feedback, R.id.feedback_content, "排队太久");
        AccountTest.type(feedback, R.id.feedback_contact, "13900000000");
        feedback.findViewById(R.id.feedback_send).performClick();
        Background.waitUntil(feedback::isFinishing);

        assertEquals("发送反馈成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = HospitalServer.data().getJSONArray("feedback").getJSONObject(0);
        // The type 功能建议 was never typed by the test, so the screen sends it without user input.
        assertEquals("功能建议|排队太久|13900000000",
                stored.getString("type") + "|" + stored.getString("content") + "|" + stored.getString("contact"));
    }

    @Test
    public void areaChoiceDrillsIntoChildAreasAndSavesTheChosenCity() throws Exception {
        SettingActivity settings = open(center, R.id.personal_center_settings, SettingActivity.class);
        CurrentAreaChooseActivity areas = open(settings, R.id.setting_area, CurrentAreaChooseActivity.class);
        ListView list = areaList(areas);
        assertEquals("地区选择/", crumbs(areas));
        assertEquals("上海", text(list.getChildAt(0)));

        // The row's nearbyNavigationBtn drills into the child areas, while clicking the row itself
        // chooses the area (see the next test).
        list.getChildAt(0).findViewById(R.id.nearbyNavigationBtn).performClick();
        list = areaList(areas);
        assertEquals("地区选择/上海/", crumbs(areas));
        assertEquals("静安区", text(list.getChildAt(2)));
        // 静安区 is the third child area of 上海, so it is at index 2; clicking the row chooses it and
        // closes the screen.
        list.performItemClick(list.getChildAt(2), 2, 2);

        assertTrue(areas.isFinishing());
        PalmHospitalApplication app = (PalmHospitalApplication) RuntimeEnvironment.getApplication();
        assertEquals("静安区", app.getUserData().getCity().getAreaName());
        // The file may be written after the activity finishes. A missing or half-written file
        // throws, which counts as not yet, until the 15 s limit.
        Background.waitUntil(() -> { // kept in the saved user data for the next start
            try (ObjectInputStream in = new ObjectInputStream(app.openFileInput("userData"))) {
                return "静安区".equals(((UserData) in.readObject()).getCity().getAreaName());
            } catch (Exception e) {
                return false;
            }
        });
        // The hospital list is opened from the same settings screen after the choice, so it must
        // already reflect 静安区.
        ListView hospitals = list(open(settings, R.id.setting_hosp_list, HospListActivity.class).findViewById(R.id.container));
        Background.waitUntil(() -> hospitals.getAdapter().getCount() == 1); // the hospital stands in 静安区
    }

    @Test
    public void aCrumbGoesBackUpAndANameChoosesItsOwnArea() throws Exception {
        // Built directly, not through settings; 北京 is the second top-level row, at index 1.
        CurrentAreaChooseActivity areas = Robolectric.buildActivity(CurrentAreaChooseActivity.class).setup().get();
        ListView list = areaList(areas);
        list.getChildAt(1).findViewById(R.id.nearbyNavigationBtn).performClick();
        list = areaList(areas);
        assertEquals("地区选择/北京/", crumbs(areas));
        assertEquals("东城区", text(list.getChildAt(0)));

        ((ViewGroup) ((ViewGroup) areas.findViewById(R.id.breadcrumbs)).getChildAt(0)).getChildAt(0).performClick();
        list = areaList(areas);
        assertEquals("地区选择/", crumbs(areas));
        // Clicking the row's text chooses 北京 itself rather than drilling into it, and the choice
        // is saved and the screen finishes at once, with no wait.
        list.getChildAt(1).findViewById(android.R.id.text1).performClick();
        CityEntity city = ((PalmHospitalApplication) RuntimeEnvironment.getApplication()).getUserData().getCity();
        assertEquals("北京", city.getAreaName());
        assertTrue(areas.isFinishing());
    }

    @Test
    public void choosingAListedHospitalMakesItTheAppsHospital() throws Exception {
        SettingActivity settings = open(center, R.id.personal_center_settings, SettingActivity.class);
        HospListActivity hospitals = open(settings, R.id.setting_hosp_list, HospListActivity.class);
        ListView list = list(hospitals.findViewById(R.id.container));
        Background.waitUntil(() -> list.getAdapter().getCount() == 1);
        // Picks the only listed hospital; the choice is stored on the application as it finishes.
        list.performItemClick(null, 0, 0);
        Background.waitUntil(hospitals::isFinishing);

        PalmHospitalApplication app = (PalmHospitalApplication) RuntimeEnvironment.getApplication();
        assertEquals("上海市示范医院", app.getHospital().getName());
        // the hospital has 挂号 open, so its two-page registration follows
        assertEquals(GuahaoActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(hospitals).getNextStartedActivity().getComponent().getClassName());
    }
}
