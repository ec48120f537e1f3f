/*
 * Lists the doctors of one department for immediate registration or reservation. onCreateView
 * reads the department and list type that newInstance stored, and builds an empty DoctorAdapter.
 * It then starts a task that asks the server for the first page of up to 100 doctors, and
 * onSuccess fills the adapter. Tapping a row clicks that row's flagSchedule view, so the row's own
 * handler does the work.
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
import com.talvetor.guahao.adapter.DoctorAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.Department;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.util.LoadingAsyncTask;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class DoctListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Here only GuaHaoList changes behaviour; OrderList and AllList both search with "reserve" and
     * pass false to the adapter.
     */
    public enum DoctListType {
        OrderList, GuaHaoList, AllList
    }

    @Inject
    private ServerApi mStub;
    /**
     * Set on each onCreateView; the load task writes its results into this field.
     */
    private DoctorAdapter adapter;

    public static DoctListFragment newInstance(Department dept, DoctListType type) {
        DoctListFragment fragment = new DoctListFragment();
        Bundle args = new Bundle();
        args.putSerializable("dept", dept);
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Department dept = (Department) getArguments().getSerializable("dept");
        final DoctListType type = (DoctListType) getArguments().getSerializable("type");
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_doct_list, container, false);
        // There is no list until the task returns; the final flag is true only for GuaHaoList.
        adapter = new DoctorAdapter(getActivity(), null, dept, type == DoctListType.GuaHaoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        new LoadingAsyncTask<List<DoctorBriefEntity>>(getActivity()) {
            public List<DoctorBriefEntity> call() throws Exception {
                // Page 1 with size 100, so only the first 100 doctors of the department appear;
                // GuaHaoList sends "immediate", every other type sends "reserve".
                return mStub.searchDoctorsByDept(dept.getDeptId(), 1, 100,
                        type == DoctListType.GuaHaoList ? "immediate" : "reserve", false).getList();
            }

            @Override
            protected void onSuccess(List<DoctorBriefEntity> doctors) throws PackageManager.NameNotFoundException {
                super.onSuccess(doctors);
                adapter.setData(doctors);
            }
        }.execute();
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row view must contain flagSchedule, or findViewById returns null and the call
        // throws.
        view.findViewById(R.id.flagSchedule).performClick();
    }
}
