/*
 * Supplies a two-page pager. Page 0 is a RecommendFragment and page 1 an OrganFragment built from
 * the given organ list, and both are created once in the constructor. getItem hands back those
 * prebuilt instances and records each one by position. onPageSelected uses that record to tell the
 * page at position 0 that it is shown.
 */
package com.talvetor.guahao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talvetor.guahao.fragment.OrganFragment;
import com.talvetor.guahao.fragment.RecommendFragment;
import com.talvetor.guahao.server.entity.OrganEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
  private List<Fragment> fragments = new ArrayList<Fragment>();
  private Map<Integer, Fragment> fragmentsByPosition = new HashMap<Integer, Fragment>();

  public OrganPagerAdapter(FragmentManager fm, List<OrganEntity> list) {
    super(fm);

    RecommendFragment recommend = RecommendFragment.newInstance();
    // The cast needs the caller to pass an ArrayList, and any other List implementation throws
    // ClassCastException here.
    OrganFragment organ = OrganFragment.newInstance((ArrayList<OrganEntity>) list);
    this.fragments.add(recommend);
    this.fragments.add(organ);
  }

  @Override
  public Fragment getItem(int position) {
    // Recording here is what lets onPageSelected find a fragment, and positions never requested
    // stay absent from the map.
    this.fragmentsByPosition.put(position, this.fragments.get(position));
    return this.fragments.get(position);
  }

  @Override
  public int getCount() {
    return this.fragments.size();
  }

  /**
   * Needs getItem(0) to have run first, because fragment comes from fragmentsByPosition.
   */
  public void onPageSelected(int position) {
    Fragment fragment = this.fragmentsByPosition.get(position);

    // Only position 0 reacts, and selecting any other page does nothing.
    switch (position) {
      case 0:
        ((RecommendFragment) fragment).onPageShown();
        break;
      default:
    }
  }
}
