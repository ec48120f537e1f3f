/*
 * Walks the 挂号 and 预约 flows against the stub server: from the home screen through departments, a
 * doctor's row, the doctor home and the schedule dialog to the booking form, plus doctor search
 * and the registration pager. The static helpers are chained in order. login comes first, then
 * doctorFlag or doctorHome to reach a doctor, then clickSlot to open the dialog, and last
 * choosePatient, which picks the first contact and returns the loaded form. Each helper either
 * waits with Background.waitUntil or idles the main looper, so the next step sees a filled list or
 * a shown dialog. Assertions read the form's intent extras, toasts and the server's JSON.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.view.PagingIndicator;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

/** 挂号 and 预约 up to the booking form (departments, doctors, doctor home, schedule dialog, patient) and the doctor search. */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {

    /**
     * Prefix shared by the booking form's intent extra keys; a key is this prefix plus a name such
     * as SHIFT_TABLE.
     */
    private static final String EXTRA = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.";

    /**
     * Returns the ServerApi from the application's injector, so the session it logs into is the
     * one the screens use.
     */
    static ServerApi login() throws Exception {
        HospitalServer.ensureStarted();
        ServerApi api = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(ServerApi.class);
        api.login("13800138000", "123456");
        return api;
    }

    @Before
    public void setUp() throws Exception {
        login();
    }

    static ListAdapter loaded(ListView list) throws Exception {
        // Any count above zero ends the wait, unlike the exact-count waits in the other tests; a
        // list that never fills keeps it waiting.
        Background.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter();
    }

    static RegisterInfoActivity loadedForm(RegisterInfoActivity form) throws Exception {
        // A non-null orderInfo marks the end of the form's background load.
        Background.waitUntil(() -> form.orderInfo != null);
        return form;
    }

    /** The flag of the named doctor's row in the department shown first. */
    static TextView doctorFlag(DeptListActivity depts, String name) throws Exception {
        // The doctor list may not exist when the activity is built, so its presence is awaited
        // before the lookup.
        Background.waitUntil(() -> depts.findViewById(R.id.doct_list) != null);
        ListView list = (ListView) depts.findViewById(R.id.doct_list);
        ListAdapter doctors = loaded(list);
        for (int i = 0; i < doctors.getCount(); i++) {
            // Matches on the adapter item's name rather than on the row text; if no doctor
            // matches, an AssertionError carrying the name is thrown.
            if (((DoctorBriefEntity) doctors.getItem(i)).getName().equals(name)) {
                // Returns the row's flag view; doctorHome clicks this view to open the doctor
                // home.
                return (TextView) Screens.row(list, i).findViewById(R.id.flagSchedule);
            }
        }
        throw new AssertionError(name);
    }

    static DoctHomeActivity doctorHome(DeptListActivity depts, String name) throws Exception {
        doctorFlag(depts, name).performClick();
        // Screens.next builds the activity that the click started.
        return Screens.next(depts, DoctHomeActivity.class);
    }

    static void clickSlot(DoctHomeActivity doctHome, String shiftId) throws Exception {
        ListView list = (ListView) doctHome.findViewById(R.id.doct_home_schedule);
        ListAdapter slots = loaded(list);
        for (int i = 0; i < slots.getCount(); i++) {
            // Clicks every row whose shift id matches; with no match nothing is clicked, and the
            // caller's assertions fail instead.
            if (((ShiftTable) slots.getItem(i)).getShiftId().equals(shiftId)) {
                list.performItemClick(Screens.row(list, i), i, i);
            }
        }
        // Idles the main looper so a dialog fragment or toast posted by the click is in place
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The schedule dialog's patient button, the account's own entry (first) chosen: the loaded booking form. */
    static RegisterInfoActivity choosePatient(DoctHomeActivity doctHome) throws Exception {
        // The dialog is found by its "dialog" tag, so clickSlot must have shown it first.
        doctHome.getSupportFragmentManager().findFragmentByTag("dialog").getView()
                .findViewById(R.id.schedule_choose_patient).performClick();
        Intent choose = shadowOf(doctHome).getNextStartedActivity();
        ActivityController<ContactChooseActivity> chooser = Robolectric.buildActivity(ContactChooseActivity.class, choose);
        // The doctor home is set as the chooser's caller before setup runs, so the chooser sees it
        // during creation; the result the chooser sets is relayed by hand below.
        shadowOf(chooser.get()).setCallingActivity(doctHome.getComponentName());
        ListView contacts = (ListView) ((ViewGroup) chooser.setup().get().findViewById(R.id.container)).getChildAt(0);
        loaded(contacts);
        // Position 0 is the account holder's own entry.
        contacts.performItemClick(null, 0, 0);
        // Gives the chooser's result to the doctor home, which then starts the booking form that
        // is built and awaited next.
        shadowOf(doctHome).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser.get()).getResultIntent());
        return loadedForm(Screens.next(doctHome, RegisterInfoActivity.class));
    }

    @Test
    public void guahaoGoesFromDepartmentToDoctorToSlotToPatientToForm() throws Exception {
        DeptListActivity depts = Screens.homeButton(Screens.home(), R.string.guahao, DeptListActivity.class);
        assertEquals("剩余6+", doctorFlag(depts, "张明").getText().toString()); // 5 + 3 left: 挂号 shows the remaining count
        assertEquals("剩余0", doctorFlag(depts, "刘芳").getText().toString()); // 挂号 counts today's slots: hers are later
        DoctHomeActivity doctHome = doctorHome(depts, "张明");
        assertEquals("内科", doctHome.dept.getName()); // departments with slots today; the first one shown
        assertEquals(2, loaded((ListView) doctHome.findViewById(R.id.doct_home_schedule)).getCount()); // today's only
        // s1 is one of the doctor's slots for today, shown on the 挂号 path.
        clickSlot(doctHome, "s1");
        assertTrue(Screens.text(doctHome.getSupportFragmentManager().findFragmentByTag("dialog").getView(),
                R.id.schedule_doctor).contains("张明"));

        Intent form = choosePatient(doctHome).getIntent();
        // The form's intent carries the slot, the doctor, the chosen contact, the account's phone
        // and, on the 挂号 path, GUHAO_IMMEDIATE set to true.
        assertEquals("s1", ((ShiftTable) form.getSerializableExtra(EXTRA + "SHIFT_TABLE")).getShiftId());
        assertEquals("张明", ((DoctorBriefEntity) form.getSerializableExtra(EXTRA + "DOCT_BRIEF_ENTITY")).getName());
        assertEquals("王建国", ((ContactEntity) form.getSerializableExtra(EXTRA + "CONTACT_ENTITY")).getName());
        assertEquals("13800138000", form.getStringExtra(EXTRA + "MOBILE"));
        assertEquals(true, form.getSerializableExtra(EXTRA + "GUHAO_IMMEDIATE"));
    }

    @Test
    public void yuyueRefusesASlotThatIsNotAvailable() throws Exception {
        // The same department screen, opened from the 预约 button; the doctor flag then shows
        // whether slots are free or full instead of a count.
        DeptListActivity depts = Screens.homeButton(Screens.home(), R.string.yuyue, DeptListActivity.class);
        assertEquals("约满", doctorFlag(depts, "张明").getText().toString()); // 预约 shows free or full: his later slot is full
        DoctHomeActivity doctHome = doctorHome(depts, "张明");
        assertEquals(1, loaded((ListView) doctHome.findViewById(R.id.doct_home_schedule)).getCount()); // later days only
        clickSlot(doctHome, "s3"); // tomorrow morning, none left
        assertEquals("只能预约有号的时段", ShadowToast.getTextOfLatestToast());
        // A refused slot opens no schedule dialog.
        assertNull(doctHome.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void doctorSearchByNameReachesTheDoctorHomeWhichAddsAFavourite() throws Exception {
        DoctorSearchActivity search = Screens.homeButton(Screens.home(), R.string.yisheng, DoctorSearchActivity.class);
        ((EditText) search.findViewById(R.id.doctor_search_input)).setText("刘芳");
        // The search runs in the background; loaded() waits for its one result.
        search.findViewById(R.id.doctor_search_btn).performClick();
        ListView results = (ListView) search.findViewById(R.id.doctor_search_list);
        assertEquals(1, loaded(results).getCount());

        Screens.row(results, 0).findViewById(R.id.flagSchedule).performClick();
        DoctHomeActivity doctHome = Screens.next(search, DoctHomeActivity.class);
        // Reached from search, the doctor home has no department.
        assertNull(doctHome.dept);
        doctHome.findViewById(R.id.doct_home_fav).performClick();
        // The favourite is saved in the background, and the toast marks when it is done.
        Background.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray favorites = HospitalServer.data().getJSONArray("accounts").getJSONObject(0).getJSONArray("favorites");
        assertEquals("doc2", favorites.getJSONObject(0).getString("doctorId"));
        assertEquals("d1", favorites.getJSONObject(0).getString("deptId")); // the first of the doctor's "d1,d3"
    }

    @Test
    public void guahaoPagesMoveTheirIndicatorsAndOpenTheirDepartmentLists() throws Exception {
        GuahaoActivity guahao = Robolectric.buildActivity(GuahaoActivity.class).setup().get();
        ViewPager pager = (ViewPager) guahao.findViewById(R.id.pager);
        // Idling the looper after the page change lets the pager's listener update the indicators
        // before they are read.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((PagingIndicator) guahao.findViewById(R.id.radioPaging1)).isChecked());
        assertTrue(((PagingIndicator) guahao.findViewById(R.id.radioPaging2)).isChecked());

        // The tag follows FragmentPagerAdapter's naming for the page at index 1 of this pager, so
        // the lookup depends on the pager using that adapter.
        Fragment page = guahao.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        ((ViewGroup) page.getView()).getChildAt(0).performClick();
        // The first item on the second page opens a department list titled for 预约.
        DeptListActivity depts = Screens.next(guahao, DeptListActivity.class);
        assertEquals("预约", ((TextView) depts.getSupportActionBar().getCustomView()).getText().toString());
    }
}
