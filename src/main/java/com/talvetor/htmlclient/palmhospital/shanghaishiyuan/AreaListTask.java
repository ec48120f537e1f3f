/*
 * Fetches the city list through the activity's stub, passing this task's context, and then shows
 * it. On success the list is stored on the activity. The breadcrumb bar is then pointed at the
 * activity with a fixed title. Finally, a new AreaListFragment built from that stored list
 * replaces whatever fills the area list container.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentBreadCrumbs;
import android.support.v4.app.FragmentTransaction;

import com.talvetor.guahao.fragment.AreaListFragment;
import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class AreaListTask extends LoadingAsyncTask {
	private Activity context;
	final CurrentAreaChooseActivity activity;

	@Override
	public Object call() throws IOException, ClassNotFoundException {
		return loadAreas();
	}

	@Override
	protected void onSuccess(Object t) throws PackageManager.NameNotFoundException {
		showAreas((List) t);
	}

	protected AreaListTask(CurrentAreaChooseActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}

	public List<CityEntity> loadAreas() throws IOException,
			ClassNotFoundException {
		return this.activity.mStub.loadCities(this.context);
	}

	protected void showAreas(List<CityEntity> cities) throws PackageManager.NameNotFoundException {
		super.onSuccess(cities);
		// The cast throws ClassCastException if loadCities returns another List type. The fragment
		// below is built from this stored field, so the activity and the fragment share one list
		// object.
		this.activity.cityList = ((ArrayList) cities);
		FragmentBreadCrumbs breadCrumbs = (FragmentBreadCrumbs) this.activity.findViewById(R.id.breadcrumbs);
		breadCrumbs.setActivity(this.activity);
		breadCrumbs.setTitle("地区选择", null);
		AreaListFragment areaFragment = AreaListFragment.newInstance(this.activity.cityList);
		FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.area_list_container, areaFragment);
		// commit() only schedules the replace, so the new fragment appears once the fragment
		// manager runs the transaction.
		transaction.commit();
	}
}
