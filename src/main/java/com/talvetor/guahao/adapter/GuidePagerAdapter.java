/*
 * Pages through a fixed set of guide images, building one GuideFragment per page from the drawable
 * at that index.
 */
package com.talvetor.guahao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talvetor.guahao.fragment.GuideFragment;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

public class GuidePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private int[] guideImages = new int[]{ R.drawable.guide_1,R.drawable.guide_2, R.drawable.guide_3, };

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return GuideFragment.newInstance(guideImages[position]);
    }

    @Override
    public int getCount() {
        // The page count equals the array length of three entries, which keeps every position
        // given to getItem inside the array.
        return guideImages.length;
    }
}
