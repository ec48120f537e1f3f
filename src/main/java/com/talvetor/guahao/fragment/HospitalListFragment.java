/*
 * Lists hospitals from the server. A tap fetches the hospital detail, stores it in
 * PalmHospitalApplication and finishes the host activity. Before finishing, it starts
 * GuahaoActivity when the tapped hospital has 挂号 open. The list load reports errors through
 * ErrorReporter, while the detail load relies on LoadingAsyncTask.
 */
package com.talvetor.guahao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.talvetor.guahao.adapter.HospitalListAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.HospitalBriefEntity;
import com.talvetor.guahao.server.entity.HospitalDetailEntity;
import com.talvetor.guahao.util.ErrorMessages;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.GuahaoActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;

import java.util.List;

import roboguice.util.RoboAsyncTask;

public class HospitalListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Inject
    private ServerApi mStub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The adapter has no list until the load task's onSuccess calls setData.
        final HospitalListAdapter adapter = new HospitalListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        new RoboAsyncTask<List<HospitalBriefEntity>>(getActivity()) {
            public List<HospitalBriefEntity> call() throws Exception {
                // The arguments are sent as fixed values, and only the page's entry list is shown.
                return mStub.listHospitals(0, 0, null, 50).getList();
            }

            @Override
            protected void onSuccess(List<HospitalBriefEntity> hospitals) {
                adapter.setData(hospitals);
            }

            @Override
            protected void onException(Exception e) {
                ErrorReporter.show(getContext(), ErrorMessages.getMessage(e));
            }
        }.execute();
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read from the tapped entry before the request starts, and final so the task's onSuccess
        // can use it after the network call.
        final boolean openGuahao = ((HospitalBriefEntity) parent.getItemAtPosition(position)).hasOpenGuahao();
        new LoadingAsyncTask<HospitalDetailEntity>(getActivity()) {
            public HospitalDetailEntity call() throws Exception {
                // The detail call takes no id: the server answers with the hospital the app serves.
                return mStub.getHospitalDetail();
            }

            @Override
            protected void onSuccess(HospitalDetailEntity detail) throws android.content.pm.PackageManager.NameNotFoundException {
                // The detail is stored on the application before any navigation, so GuahaoActivity
                // can read it when it starts.
                super.onSuccess(detail);
                ((PalmHospitalApplication) getActivity().getApplication()).setHospital(detail);
                // a hospital with 挂号 open goes on to its two-page registration
                if (openGuahao) {
                    startActivity(new Intent(getActivity(), GuahaoActivity.class));
                }
                // The host finishes in both cases; without 挂号 open, the user returns to the
                // previous screen with the new hospital stored.
                getActivity().finish();
            }
        }.execute();
    }
}
