/*
 * Lists the symptoms handed in through the fragment arguments and opens DiagnoseChooseActivity for
 * the tapped one. newInstance stores the list in the bundle and onActivityCreated reads it back
 * into a SymptomAdapter, so the list survives re-creation.
 */
package com.talvetor.guahao.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.talvetor.guahao.adapter.SymptomAdapter;
import com.talvetor.guahao.server.entity.SymptomEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.DiagnoseChooseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The symptoms of a body part: a symptom starts its question steps.
 */
public class SymptomListFragment extends ListFragment {

    public static SymptomListFragment newInstance(List<SymptomEntity> symptoms) {
        SymptomListFragment fragment = new SymptomListFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value and an
        // arbitrary List may not be one.
        args.putSerializable("symptoms", new ArrayList<SymptomEntity>(symptoms));
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new SymptomAdapter(getActivity(), (ArrayList<SymptomEntity>) getArguments().getSerializable("symptoms")));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        startActivity(DiagnoseChooseActivity.createIntent(getActivity(), (SymptomEntity) l.getItemAtPosition(position)));
    }
}
