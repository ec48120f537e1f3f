/*
 * Shows one large, centred icon with a label, and tapping it opens DeptListActivity for the same
 * list type. The type comes from the arguments; without arguments it is GuaHaoList.
 */
package com.talvetor.guahao.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.DeptListActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

/** One page of GuahaoActivity; GuahaoActivity's own page has no arguments and is 挂号. */
public class GuahaoPageFragment extends BaseFragment implements View.OnClickListener {

    public static GuahaoPageFragment newInstance(DoctListFragment.DoctListType type) {
        GuahaoPageFragment fragment = new GuahaoPageFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any stored type other than GuaHaoList, such as AllList, gets the 预约 label and icon below.
     */
    private DoctListFragment.DoctListType getType() {
        return getArguments() == null ? DoctListFragment.DoctListType.GuaHaoList
                : (DoctListFragment.DoctListType) getArguments().getSerializable("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean guahao = getType() == DoctListFragment.DoctListType.GuaHaoList;
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        // TextView.setTextSize(float) takes scaled pixels, so this size follows the user's font
        // setting.
        view.setTextSize(20);
        view.setText(guahao ? R.string.guahao : R.string.yuyue);
        // The icon goes in the top slot, above the label.
        view.setCompoundDrawablesWithIntrinsicBounds(0, guahao ? R.drawable.icon_guahao : R.drawable.icon_yuyue, 0, 0);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The type passed on is the stored one, not the guahao flag, so OrderList and AllList
        // reach DeptListActivity unchanged.
        startActivity(DeptListActivity.createIntent(getActivity(), getType()));
    }
}
