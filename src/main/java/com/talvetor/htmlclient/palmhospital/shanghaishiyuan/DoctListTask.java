/*
 * Loads a list chosen by the listType given at construction and hands it to the department screen.
 * Each DoctListType value maps to one ServerApi call, and AllList and any other value both use
 * listFavorites. On success the list is stored on the activity and loaded into its adapter. When
 * the list is not empty, its first entry is selected. The serverApi field is marked for injection
 * and is not set by the constructor.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.inject.Inject;
import com.talvetor.guahao.fragment.DoctListFragment;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.DeptEntity;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.util.List;

import org.json.JSONException;

class DoctListTask extends LoadingAsyncTask {
	final DeptListActivity activity;
	private DoctListFragment.DoctListType listType;

	@Inject
	private ServerApi serverApi;

	@Override
	public Object call() throws OperationFailedException, JSONException {
		return loadDoctors();
	}

	@Override
	protected void onSuccess(Object t) throws PackageManager.NameNotFoundException {
		showDoctors((List) t);
	}

	protected DoctListTask(
			DeptListActivity activity, Activity context,
			DoctListFragment.DoctListType type) {
		super(context);
		this.activity = activity;
		this.listType = type;
	}

	public List<DeptEntity> loadDoctors()
			throws OperationFailedException, JSONException {

    	List doctors = null;

    	// A null listType throws NullPointerException here, before any server call is made.
    	switch (listType) {
    	case OrderList:
    		doctors = this.serverApi.listMessages();
    		break;
    	case GuaHaoList:
    		doctors = this.serverApi.listNotices();
    		break;
    	case AllList:
    		doctors = this.serverApi.listFavorites();
    		break;
    	default:
    		doctors = this.serverApi.listFavorites();
    		break;
    	}

    	return doctors;
	}

	protected void showDoctors(List<DeptEntity> depts)
			throws PackageManager.NameNotFoundException {
		// deptList is set before the base success step, so the activity already holds the new list
		// when that step runs.
		this.activity.deptList = depts;
		super.onSuccess(depts);
		this.activity.deptAdapter.setData(depts);
		// An empty list leaves nothing selected. With three entries, selectDept receives the whole
		// list and index 0.
		if (depts.size() > 0)
			this.activity.selectDept(depts, 0);
	}
}
