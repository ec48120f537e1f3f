/*
 * Tests the 分诊 and 咨询 flows from the home screen using the Screens helpers. The triage test goes
 * from the organ pager to the symptom list, then to the question screen, the result screen and
 * department booking. It then hands the result back to the question screen and checks the organ
 * screen's recommend page. The second test builds the question screen directly for a symptom with
 * no questions. The third logs in through the injected ServerApi before opening the consultation
 * list.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static com.talvetor.htmlclient.palmhospital.shanghaishiyuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.guahao.adapter.OrganPagerAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.AdviceEntity;
import com.talvetor.guahao.server.entity.Department;
import com.talvetor.guahao.server.entity.DiagnoseEntity;
import com.talvetor.guahao.server.entity.SymptomEntity;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

/** 分诊 and 咨询 from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class TriageTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        HospitalServer.ensureStarted();
        home = home();
    }

    /** Taps the row of a list fragment once it shows n rows. */
    private static void tap(ListFragment fragment, int n, int position) throws Exception {
        // Waits for the adapter to be set and to hold exactly n rows, so a half-loaded list is
        // never tapped; position must be below n.
        Background.waitUntil(() -> fragment.getListAdapter() != null && fragment.getListAdapter().getCount() == n);
        fragment.getListView().performItemClick(null, position, position);
    }

    private static String question(DiagnoseChooseActivity diagnose) {
        return ((TextView) diagnose.findViewById(R.id.diagnose_question)).getText().toString();
    }

    /**
     * The wait only ends when the question text becomes nextQuestion, so an answer that leads to
     * the result screen instead runs into the timeout.
     */
    private static void answer(DiagnoseChooseActivity diagnose, int position, String nextQuestion) throws Exception {
        ((ListView) diagnose.findViewById(R.id.diagnose_answers)).performItemClick(null, position, position);
        Background.waitUntil(() -> nextQuestion.equals(question(diagnose)));
    }

    @Test
    public void triageFromBodyPartThroughQuestionsToRecommendedDepartments() throws Exception {
        OrganChooseActivity organs = homeButton(home, R.string.fenzhen, OrganChooseActivity.class);
        // The pager's adapter is set only after a background load.
        Background.waitUntil(() -> organs.viewPager.getAdapter() != null);
        OrganPagerAdapter pages = (OrganPagerAdapter) organs.viewPager.getAdapter();
        // Page 0 is kept to check at the end; page 1 is the organ list with four rows.
        ListFragment recommend = (ListFragment) pages.getItem(0);
        tap((ListFragment) pages.getItem(1), 4, 0); // 头部

        SymptomChooseActivity symptoms = next(organs, SymptomChooseActivity.class);
        Background.waitUntil(() -> symptoms.getSupportFragmentManager().findFragmentById(R.id.disease_container) != null);
        tap((ListFragment) symptoms.getSupportFragmentManager().findFragmentById(R.id.disease_container), 2, 0); // 头痛

        DiagnoseChooseActivity diagnose = next(symptoms, DiagnoseChooseActivity.class);
        Background.waitUntil(() -> "是否伴有发热？".equals(question(diagnose)));
        answer(diagnose, 0, "是否伴有呕吐？");
        // Back steps to the previous question instead of leaving, and this happens at once, so it
        // is asserted without a wait.
        diagnose.onBackPressed();
        assertEquals("是否伴有发热？", question(diagnose));
        answer(diagnose, 0, "是否伴有呕吐？");
        ((ListView) diagnose.findViewById(R.id.diagnose_answers)).performItemClick(null, 1, 1); // 否
        // peek leaves the intent in place, so the next line still gets it.
        Background.waitUntil(() -> shadowOf(diagnose).peekNextStartedActivity() != null);

        Intent resultIntent = shadowOf(diagnose).getNextStartedActivity();
        // The result screen is built directly from the intent, without the class check that next
        // does.
        DiagnoseResultActivity result = Robolectric.buildActivity(DiagnoseResultActivity.class, resultIntent).setup().get();
        assertEquals("可能为上呼吸道感染。", ((TextView) result.findViewById(R.id.diagnose_result)).getText().toString());
        ListView depts = (ListView) result.findViewById(R.id.diagnose_depts);
        // Row 1 is 儿科, and tapping it must open booking with that department passed as the "dept"
        // argument.
        assertEquals("儿科", ((Department) depts.getAdapter().getItem(1)).getName());
        depts.performItemClick(null, 1, 1);
        DeptListActivity booking = next(result, DeptListActivity.class); // 预约 with the tapped department selected
        Background.waitUntil(() -> booking.getSupportFragmentManager().findFragmentById(R.id.doct_list_container) != null);
        assertEquals("儿科", ((Department) booking.getSupportFragmentManager().findFragmentById(R.id.doct_list_container)
                .getArguments().getSerializable("dept")).getName());
        // Passes the result screen's result code back to the question screen as if it had
        // returned; the question screen must then finish.
        shadowOf(diagnose).receiveResult(resultIntent, shadowOf(result).getResultCode(), null);
        assertTrue(diagnose.isFinishing());

        organs.viewPager.setCurrentItem(1);
        // Leaving page 0 and returning is what the check relies on; the recommend list must then
        // hold 2 rows.
        organs.viewPager.setCurrentItem(0); // the recommend page shows what the triage recommended
        assertEquals(2, recommend.getListAdapter().getCount());
    }

    @Test
    public void aSymptomWithoutQuestionsShowsTheResultAndBackFromItLeavesTheTriage() throws Exception {
        // Only id and name are set; the id decides which questions the screen loads.
        SymptomEntity symptom = new SymptomEntity();
        symptom.id = "sy7"; // 关节痛 goes straight to a result
        symptom.name = "关节痛";
        DiagnoseChooseActivity diagnose = Robolectric.buildActivity(DiagnoseChooseActivity.class,
                DiagnoseChooseActivity.createIntent(home, symptom)).setup().get();
        Background.waitUntil(() -> shadowOf(diagnose).peekNextStartedActivity() != null);
        Intent resultIntent = shadowOf(diagnose).getNextStartedActivity();
        // The result arrives as a Serializable extra under "DIAGNOSE".
        assertEquals("建议外科就诊。", ((DiagnoseEntity) resultIntent.getSerializableExtra("DIAGNOSE")).result);
        // RESULT_CANCELED stands for pressing back on the result screen, which must also close the
        // question screen.
        shadowOf(diagnose).receiveResult(resultIntent, Activity.RESULT_CANCELED, null); // back from the result
        assertTrue(diagnose.isFinishing());
    }

    @Test
    public void consultListOpensAnAdviceWithItsReply() throws Exception {
        // Logging in first lets the consultation list load the two advices expected below.
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(ServerApi.class)
                .login("13800138000", "123456");
        HealthConsultActivity consult = homeButton(home, R.string.zixun, HealthConsultActivity.class);
        // The fragment is taken at once; tap does the waiting for its rows.
        ListFragment advice = (ListFragment) consult.getSupportFragmentManager().findFragmentById(R.id.advice_list_container);
        tap(advice, 2, 0);
        assertEquals("高血压需要长期服药吗？", ((AdviceEntity) advice.getListAdapter().getItem(0)).title);

        DetailAdviceActivity detail = next(consult, DetailAdviceActivity.class);
        // The reply arrives after the screen opens, so the content is only asserted once the reply
        // text is non-empty.
        Background.waitUntil(() -> detail.replyView.getText().length() > 0);
        assertEquals("血压150/95，需要一直吃药吗？", detail.contentView.getText().toString());
        assertEquals("原发性高血压一般需要长期服药控制。\n请定期复查血压，不要自行停药。", detail.replyView.getText().toString());
    }
}
