/*
 * Shows search results for one query in two fragments, a hospital list and a department list. The
 * query comes from the SearchManager.QUERY extra, both when the activity is created and in later
 * ACTION_SEARCH intents through onNewIntent. Each query is saved to SearchHistory and given to
 * both fragments. Results loaded by hospitalList come back through onResultsLoaded and are passed
 * to deptList. The two tabs switch both lists between all doctors and only doctors with slots,
 * then refresh them.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;
import com.talvetor.guahao.fragment.OnResultsLoadedListener;
import com.talvetor.guahao.fragment.SearchDeptListFragment;
import com.talvetor.guahao.fragment.SearchHospitalListFragment;
import com.talvetor.guahao.history.SearchHistory;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.SearchDoctHospResEntity;

import java.util.List;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_search)
public class SearchActivity extends GuahaoBaseActivity implements com.actionbarsherlock.app.ActionBar.TabListener,
        OnResultsLoadedListener<SearchDoctHospResEntity> {

    /**
     * The current query, which is reused on every tab switch.
     */
    private String query; // 搜索关键字
    private SearchHospitalListFragment hospitalList; // 搜索结果：医院列表

    private SearchDeptListFragment deptList; // 搜索结果：科室列表

    @Inject
    ServerApi mStub;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hospitalList reports to this activity, which is how its results reach deptList.
        hospitalList = new SearchHospitalListFragment();
        hospitalList.setOnResultsLoadedListener(this);

        // 放入fragment
        getSupportFragmentManager().beginTransaction().replace(R.id.search_hosp_list, hospitalList).commit();

        deptList = new SearchDeptListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.search_dept_list, deptList).commit();


        // The first query is read from the launching intent and saved to search history before the
        // action bar is set up.
        query = getIntent().getStringExtra(SearchManager.QUERY);
        SearchHistory.save(this, query);
        com.actionbarsherlock.app.ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setIcon(R.drawable.ic_back);
        ab.setTitle("搜索：" + query);
        // 标签页导航
        ab.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_TABS);

        // Position 0 is "all doctors" and position 1 is "doctors with slots", and onTabSelected
        // relies on this order.
        com.actionbarsherlock.app.ActionBar.Tab tabAll = ab.newTab().setText("所有医生").setTabListener(this);
        ab.addTab(tabAll);
        com.actionbarsherlock.app.ActionBar.Tab tabPartition = ab.newTab().setText("有号医生").setTabListener(this);
        ab.addTab(tabPartition);

        // 处理搜索
        hospitalList.setCity(mStub.getCurrentCity());
        // Both lists get the query, but only the hospital list gets the current city. Nothing is
        // refreshed here, unlike in handleSearchIntent.
        hospitalList.setQuery(query);

        deptList.setQuery(query);
    }


    @Override
    public void onResultsLoaded(List<SearchDoctHospResEntity> resultEntities, int resultCount) {
        // Passes the results and total count loaded by the hospital list to the department list.
        deptList.showResults(resultEntities, resultCount);
    }


    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        // 搜索
        getSupportMenuInflater().inflate(R.menu.activity_search, menu);
        return true;
    }

    private void handleSearchIntent(Intent intent) {
        // Only ACTION_SEARCH intents are handled. Any other intent leaves the current query and
        // lists unchanged.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            SearchHistory.save(this, query);

            getSupportActionBar().setTitle("搜索：" + query);

            hospitalList.setCity(mStub.getCurrentCity());
            hospitalList.setQuery(query);

            deptList.setQuery(query);
            // A new query refreshes both lists right away.
            hospitalList.refresh();
            deptList.refresh(false);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return this newest intent from now on.
        setIntent(intent);
        handleSearchIntent(intent);
    }


    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.search_menu_search:
                onSearchRequested();
                break;
        }
        return true;
    }

    @Override
    public boolean onSearchRequested() {
        // Opens the search UI with no prefilled text, as an app search rather than a global one,
        // with an empty app-data bundle. Returning true reports that search was started.
        startSearch(null, false, new Bundle(), false);
        return true;
    }


    // 第一个标签显示所有医生，第二个只显示有号医生
    @Override
    public void onTabSelected(com.actionbarsherlock.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction transaction) {
        // FragmentTransaction.commit is asynchronous, so the fragments committed in onCreate may
        // not be attached yet. Until hospitalList is added, nothing is set or refreshed.
        if (hospitalList.isAdded()) {
            // Position 0 turns the only-available filter off and any other position turns it on.
            // Both branches then refresh both lists.
            if (tab.getPosition() == 0) {
                hospitalList.setQuery(query);

                deptList.setQuery(query);

                hospitalList.setOnlyAvailable(false);
                deptList.setOnlyAvailable(false);

                hospitalList.refresh();
                deptList.refresh(false);
            } else {
                hospitalList.setQuery(query);

                deptList.setQuery(query);

                hospitalList.setOnlyAvailable(true);

                deptList.setOnlyAvailable(true);

                hospitalList.refresh();
                deptList.refresh(false);
            }

        }
    }

    @Override
    public void onTabUnselected(com.actionbarsherlock.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction transaction) {
    }

    @Override
    public void onTabReselected(com.actionbarsherlock.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction transaction) {
    }
}
