/*
 * Second stage of a search: showResults takes the hospitals found by the hospital list and runs a
 * department search. The search uses the query and availability flag set beforehand through the
 * setters. refresh clears the rows when asked or when there are no hospitals, and calls the server
 * only if at least one hospital was found. The adapter exists only after onCreateView, so
 * showResults and refresh need the view created first.
 */
package com.talvetor.guahao.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.inject.Inject;
import com.talvetor.guahao.adapter.SearchDeptAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.SearchDoctDeptResEntity;
import com.talvetor.guahao.server.entity.SearchDoctHospResEntity;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The departments, with their counts, that have doctors matching the query in the hospitals that
 * the hospital list found.
 */
public class SearchDeptListFragment extends BaseFragment {

    @Inject
    ServerApi mStub;

    private String query;
    private boolean onlyAvailable;
    /**
     * Null until showResults; refresh checks it before any request.
     */
    private List<SearchDoctHospResEntity> hospitals;
    private SearchDeptAdapter adapter;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setOnlyAvailable(boolean onlyAvailable) {
        this.onlyAvailable = onlyAvailable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new SearchDeptAdapter(getActivity(), new ArrayList<SearchDoctDeptResEntity>());
        listView.setAdapter(adapter);
        return listView;
    }

    public void showResults(List<SearchDoctHospResEntity> hospitals, int resultCount) {
        this.hospitals = hospitals;
        // Results keep showing until the new departments arrive.
        refresh(true);
    }

    /**
     * Loads the departments again; without keepResults the old ones are cleared first.
     */
    public void refresh(boolean keepResults) {
        // With keepResults and 3 hospitals, the old rows stay until onSuccess. Without
        // keepResults, the rows clear at once. With no hospitals, they clear either way.
        if (!keepResults || hospitals == null || hospitals.isEmpty()) {
            adapter.setData(new ArrayList<SearchDoctDeptResEntity>());
        }
        // No hospitals means no request, leaving the list empty.
        if (hospitals == null || hospitals.isEmpty()) {
            return;
        }
        new LoadingAsyncTask<List<SearchDoctDeptResEntity>>(getActivity()) {
            @Override
            public List<SearchDoctDeptResEntity> call() throws Exception {
                // The hospital list only decides whether to search; the request uses null there
                // with the current query and flag.
                return mStub.searchDepts(null, query, onlyAvailable);
            }

            @Override
            protected void onSuccess(List<SearchDoctDeptResEntity> depts)
                    throws PackageManager.NameNotFoundException {
                super.onSuccess(depts);
                adapter.setData(depts);
            }
        }.execute();
    }
}
