/*
 * Fetches the advice list from the server once the host activity exists and shows it. Tapping an
 * entry starts DetailAdviceActivity with that entry. newInstance returns a fresh fragment with no
 * arguments, because the list is always fetched again.
 */
package com.talvetor.guahao.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockListFragment;
import com.google.inject.Inject;
import com.talvetor.guahao.adapter.AdviceAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.AdviceEntity;
import com.talvetor.guahao.util.LoadingAsyncTask;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.DetailAdviceActivity;

import java.util.List;

/**
 * The 咨询 list: an entry opens its content and reply.
 */
public class AdviceFragmentFactory extends RoboSherlockListFragment {

    /**
     * Injected by RoboGuice; it is first used inside the task started in onActivityCreated.
     */
    @Inject
    private ServerApi mStub;

    public static Fragment newInstance() {
        return new AdviceFragmentFactory();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set only in onSuccess, so the list has no adapter until the fetch
        // succeeds.
        new LoadingAsyncTask<List<AdviceEntity>>(getActivity()) {
            @Override
            public List<AdviceEntity> call() throws Exception {
                return mStub.listAdvice();
            }

            @Override
            protected void onSuccess(List<AdviceEntity> advice) throws PackageManager.NameNotFoundException {
                super.onSuccess(advice);
                setListAdapter(new AdviceAdapter(getActivity(), advice));
            }
        }.execute();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The cast relies on the adapter set in onSuccess returning AdviceEntity rows from
        // getItem.
        startActivity(DetailAdviceActivity.createIntent(getActivity(), (AdviceEntity) l.getItemAtPosition(position)));
    }
}
