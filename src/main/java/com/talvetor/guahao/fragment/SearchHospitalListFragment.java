/*
 * First stage of a search: loads the hospitals that match the query in the chosen city, shows them
 * with the first one selected and passes them to the listener. The city, query, flag and listener
 * are plain fields read when refresh runs. refresh runs once after the activity is created and can
 * be called again after the fields change. A tap only moves the selection.
 */
package com.talvetor.guahao.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.talvetor.guahao.adapter.SearchHospAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.guahao.server.entity.PageResult;
import com.talvetor.guahao.server.entity.SearchDoctHospResEntity;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The hospitals of the current city that have doctors matching the query, with their counts.
 */
public class SearchHospitalListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Inject
    ServerApi mStub;

    /**
     * Called after every successful load; SearchDeptListFragment.showResults takes the same two
     * arguments.
     */
    private OnResultsLoadedListener<SearchDoctHospResEntity> listener;
    private CityEntity city;
    private String query;
    private boolean onlyAvailable;
    private SearchHospAdapter adapter;

    public void setOnResultsLoadedListener(OnResultsLoadedListener<SearchDoctHospResEntity> listener) {
        this.listener = listener;
    }

    public void setCity(CityEntity city) {
        this.city = city;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setOnlyAvailable(boolean onlyAvailable) {
        this.onlyAvailable = onlyAvailable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new SearchHospAdapter(getActivity(), new ArrayList<SearchDoctHospResEntity>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The setters must run before this point for the first load to use their values.
        refresh();
    }

    public void refresh() {
        new LoadingAsyncTask<PageResult<SearchDoctHospResEntity>>(getActivity()) {
            @Override
            public PageResult<SearchDoctHospResEntity> call() throws Exception {
                // The city is sent by its area name, or as null when none is set.
                return mStub.searchHospDoctorList(city == null ? null : city.getAreaName(), 1, 0, query,
                        onlyAvailable);
            }

            @Override
            protected void onSuccess(PageResult<SearchDoctHospResEntity> result)
                    throws PackageManager.NameNotFoundException {
                super.onSuccess(result);
                List<SearchDoctHospResEntity> hospitals = result.getList();
                adapter.setData(hospitals);
                // Position 0 is selected even when the result is empty.
                adapter.setSelectedPosition(0);
                // The listener must be set before a load finishes, or this line throws; the count
                // is just the list size, so 7 rows give 7.
                listener.onResultsLoaded(hospitals, hospitals.size());
            }
        }.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the selection marker moves; nothing is loaded or opened.
        adapter.setSelectedPosition(position);
    }
}
