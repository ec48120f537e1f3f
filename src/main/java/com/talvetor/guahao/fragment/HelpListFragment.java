/*
 * Shows the help entries of one type, fetched from the server each time the view is created. The
 * type comes from newInstance's arguments; HelpPagerAdapter passes 1 to 3. A RoboAsyncTask fills
 * the adapter on success, or shows the error message through ErrorReporter on failure.
 */
package com.talvetor.guahao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.inject.Inject;
import com.talvetor.guahao.adapter.HelpAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.HelpItem;
import com.talvetor.guahao.util.ErrorMessages;
import com.talvetor.guahao.util.ErrorReporter;

import java.util.List;

import roboguice.util.RoboAsyncTask;

public class HelpListFragment extends BaseFragment {
    @Inject
    private ServerApi mStub;

    public static HelpListFragment newInstance(int type) {
        HelpListFragment fragment = new HelpListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView listView = new ListView(getActivity());
        // The adapter starts with no list and stays that way until onSuccess calls setData.
        final HelpAdapter adapter = new HelpAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        new RoboAsyncTask<List<HelpItem>>(getActivity()) {
            public List<HelpItem> call() throws Exception {
                // The type is read from the arguments when call runs.
                return mStub.listHelpItems(getArguments().getInt("type"));
            }

            @Override
            protected void onSuccess(List<HelpItem> items) {
                adapter.setData(items);
            }

            @Override
            protected void onException(Exception e) {
                // getContext() is the activity given to the task's constructor; the list is left
                // as it was.
                ErrorReporter.show(getContext(), ErrorMessages.getMessage(e));
            }
        }.execute();
        return listView;
    }
}
