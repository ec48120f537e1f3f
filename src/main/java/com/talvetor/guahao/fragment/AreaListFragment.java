/*
 * Shows one level of an area tree and lets the user go down a level or pick an area. If any city
 * has child areas, the level uses CityAdapter2, which reports clicks to onItemClick(position,
 * view). Otherwise it uses CityAdapter, and the list's own click listener forwards to the same
 * method. A navigation-button click pushes a new fragment for that city's children. Any other
 * click hands the city to CurrentAreaChooseActivity, which must host this fragment and hold
 * area_list_container.
 */
package com.talvetor.guahao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvetor.guahao.adapter.CityAdapter;
import com.talvetor.guahao.adapter.CityAdapter2;
import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.guahao.util.OnItemClickListener;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.CurrentAreaChooseActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.ArrayList;

public class AreaListFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Null until onCreateView reads it from the arguments; onItemClick indexes it with row
     * positions.
     */
    private ArrayList<CityEntity> cities;

    public static AreaListFragment newInstance(ArrayList<CityEntity> cities) {
        AreaListFragment fragment = new AreaListFragment();
        Bundle args = new Bundle();
        args.putSerializable("cities", cities);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments come from newInstance and survive fragment recreation; a null list would
        // fail in the loop below.
        cities = (ArrayList<CityEntity>) getArguments().getSerializable("cities");
        ListView listView = new ListView(getActivity());
        boolean hasChildren = false;
        for (CityEntity city : cities) {
            // One city with a non-empty child list switches the whole level; for [A with none, B
            // with 2], CityAdapter2 is used.
            hasChildren |= city.getChildAreas() != null && city.getChildAreas().size() > 0;
        }
        if (hasChildren) {
            CityAdapter2 adapter = new CityAdapter2(getActivity(), cities);
            adapter.setListener(this);
            listView.setAdapter(adapter);
        } else {
            listView.setAdapter(new CityAdapter(getActivity(), cities));
            // Here the clicked view is the row itself, so onItemClick takes the choose path unless
            // the row's id is nearbyNavigationBtn.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AreaListFragment.this.onItemClick(position, view);
                }
            });
        }
        return listView;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Positions index cities directly, because both adapters were built from this same list.
        CityEntity city = cities.get(position);
        // The navigation button swaps in the child level under the city's name as breadcrumb, and
        // addToBackStack lets Back return to this level. Any other view picks the city, and the
        // host must be a CurrentAreaChooseActivity or the cast throws.
        if (view.getId() == R.id.nearbyNavigationBtn) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.area_list_container, newInstance(city.getChildAreas()))
                    .setBreadCrumbTitle(city.getAreaName()).addToBackStack(null).commit();
        } else {
            ((CurrentAreaChooseActivity) getActivity()).chooseCity(city);
        }
    }
}
