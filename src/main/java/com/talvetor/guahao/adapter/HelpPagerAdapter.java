/*
 * Serves three HelpListFragment pages; getItem turns position 0, 1, 2 into type 1, 2, 3, so
 * position 1 asks for type 2.
 */
package com.talvetor.guahao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talvetor.guahao.fragment.HelpListFragment;

// RegisterHelpActivity's tabs 注册登录, 帐号相关, 预约相关 are help types 1, 2, 3 on the server.
public class HelpPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public HelpPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HelpListFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        // Keep this equal to the number of help types, since getItem adds one to each position.
        return 3;
    }
}
