package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talvetor.guahao.fragment.DoctListFragment;
import com.talvetor.guahao.fragment.GuahaoPageFragment;

public class GuahaoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final GuahaoActivity activity;

    public GuahaoPagerAdapter(GuahaoActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? activity.fragment
                : GuahaoPageFragment.newInstance(DoctListFragment.DoctListType.OrderList);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
