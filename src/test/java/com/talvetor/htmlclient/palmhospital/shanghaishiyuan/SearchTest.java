/*
 * Tests SearchActivity by starting it with ACTION_SEARCH intents and reading its two result lists:
 * hospitals with their counts, and departments with their counts. Each list is turned into a flat
 * "name:count" string so a whole result fits in one assertEquals. The controller field keeps the
 * same activity instance across newIntent calls and action-bar tab switches. The queries a search
 * records are read back through the suggestions content provider.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talvetor.guahao.history.SearchHistory;
import com.talvetor.guahao.server.entity.SearchDoctDeptResEntity;
import com.talvetor.guahao.server.entity.SearchDoctHospResEntity;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private ActivityController<SearchActivity> controller;

    @Before
    public void setUp() {
        HospitalServer.ensureStarted();
    }

    private static Intent search(String query) {
        // This action and extra are what a searchable activity receives when a search is run.
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
    }

    private ListAdapter list(int id) {
        // the fragment's ListView sits in the support library's wrapper frame
        ViewGroup frame = (ViewGroup) ((ViewGroup) controller.get().findViewById(id)).getChildAt(0);
        // Casts the wrapper's first child to ListView, so any other layout inside the container
        // breaks this cast.
        return ((ListView) frame.getChildAt(0)).getAdapter();
    }

    /** Waits for both lists, then gives "hospital:count" and the departments as "name:count". */
    private String results(String expectedDepts) throws Exception {
        // The wait condition only looks at the department string; the hospital list is then read
        // as it stands. Example: hospitals [上海市示范医院, 1] and departments [内科, 1] give "上海市示范医院:1
        // 内科:1".
        Background.waitUntil(() -> depts().equals(expectedDepts));
        ListAdapter hospitals = list(R.id.search_hosp_list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < hospitals.getCount(); i++) {
            SearchDoctHospResEntity hospital = (SearchDoctHospResEntity) hospitals.getItem(i);
            text.append(hospital.getName()).append(':').append(hospital.getCount()).append(' ');
        }
        // trim drops the trailing space; if both lists are empty the result is "".
        return text.append(depts()).toString().trim();
    }

    private String depts() {
        ListAdapter depts = list(R.id.search_dept_list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < depts.getCount(); i++) {
            SearchDoctDeptResEntity dept = (SearchDoctDeptResEntity) depts.getItem(i);
            text.append(dept.getName()).append(':').append(dept.getCount()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void searchShowsHospitalsAndDepartmentsAndOffersTheQueriesBackAsSuggestions() throws Exception {
        controller = Robolectric.buildActivity(SearchActivity.class, search("张明")).setup();
        assertEquals("上海市示范医院:1 内科:1", results("内科:1"));

        // Delivers the second query to the same activity, which must replace both lists rather
        // than add to them.
        controller.newIntent(search("陈强"));
        assertEquals("上海市示范医院:1 外科:1", results("外科:1"));
        // Polls rather than asserting once, so history that is written later still counts; the
        // first query must still be offered after the second search.
        Background.waitUntil(() -> suggestions("张").equals("张明") && suggestions("陈").equals("陈强"));
    }

    /** What the search dialog's suggestions provider (searchable.xml's authority) offers for a prefix. */
    private String suggestions(String prefix) {
        // The URI is the provider's authority plus SUGGEST_URI_PATH_QUERY, the path the search
        // framework uses to ask for suggestions; the prefix is the only selection argument.
        Cursor cursor = controller.get().getContentResolver().query(Uri.parse("content://" + SearchHistory.AUTHORITY
                + "/" + SearchManager.SUGGEST_URI_PATH_QUERY), null, " ?", new String[]{prefix}, null);
        StringBuilder text = new StringBuilder();
        while (cursor.moveToNext()) {
            // SUGGEST_COLUMN_QUERY holds the text a suggestion puts back as the query.
            text.append(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY))).append(' ');
        }
        cursor.close();
        return text.toString().trim();
    }

    @Test
    public void theAvailableTabLeavesOutDoctorsWithoutSlots() throws Exception {
        controller = Robolectric.buildActivity(SearchActivity.class, search("科")).setup();
        assertEquals("上海市示范医院:5 内科:2 外科:1 儿科:2 眼科:1", results("内科:2 外科:1 儿科:2 眼科:1"));
        // On navigation item 1 the hospital count is expected to drop from 5 to 4 and 眼科:1 to
        // vanish, so the single 眼科 doctor is the one without slots. Switching back to item 0 must
        // bring all five back.
        controller.get().getSupportActionBar().setSelectedNavigationItem(1);
        assertEquals("上海市示范医院:4 内科:2 外科:1 儿科:2", results("内科:2 外科:1 儿科:2"));
        controller.get().getSupportActionBar().setSelectedNavigationItem(0);
        assertEquals("上海市示范医院:5 内科:2 外科:1 儿科:2 眼科:1", results("内科:2 外科:1 儿科:2 眼科:1"));
    }
}
