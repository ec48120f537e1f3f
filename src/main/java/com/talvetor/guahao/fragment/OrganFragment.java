/*
 * Shows the organ list given to newInstance; a tap starts SymptomChooseActivity for the tapped
 * organ. The list comes from the arguments, so it is rebuilt unchanged when the fragment is
 * recreated.
 */
package com.talvetor.guahao.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.talvetor.guahao.adapter.OrganAdapter;
import com.talvetor.guahao.server.entity.OrganEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.SymptomChooseActivity;

import java.util.ArrayList;

/**
 * The body-part page of 分诊: a part opens its symptoms.
 */
public class OrganFragment extends ListFragment {

    public static OrganFragment newInstance(ArrayList<OrganEntity> organs) {
        OrganFragment fragment = new OrganFragment();
        Bundle args = new Bundle();
        args.putSerializable("organs", organs);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because ListFragment's list view exists by onActivityCreated.
        setListAdapter(new OrganAdapter(getActivity(), (ArrayList<OrganEntity>) getArguments().getSerializable("organs")));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The cast relies on OrganAdapter returning OrganEntity rows.
        startActivity(SymptomChooseActivity.createIntent(getActivity(), (OrganEntity) l.getItemAtPosition(position)));
    }
}
