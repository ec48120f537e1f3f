/*
 * Adds the activity's current doctor to the favorites through the stub and then shows a success
 * toast. The department id comes from the activity's dept when one is set. Otherwise it comes from
 * the doctor's own department ids. The task always returns null, so onSuccess receives null.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class FavoriteAddTask extends LoadingAsyncTask {
	final DoctHomeActivity activity;

	@Override
	public Object call() throws OperationFailedException,
			JSONException {
		return addFavorite();
	}

	@Override
	protected void onSuccess(Object t) throws PackageManager.NameNotFoundException {
		onFavoriteAdded((String) t);
	}

	protected FavoriteAddTask(DoctHomeActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	public String addFavorite()
			throws OperationFailedException, JSONException {
		String deptId;
		if (this.activity.dept == null) {
			// With no dept chosen, the doctor must carry department ids, because a null here would
			// throw at contains().
			deptId = this.activity.doctor.getDeptIds();
			// only the first of several comma-separated ids is used
			if (deptId.contains(","))
				deptId = deptId.substring(0, deptId.indexOf(","));
			// For example, getDeptIds() of "12,34" sends "12", while "12" with no comma is sent as
			// it is.
			this.activity.mStub.addFavorite(
					this.activity.doctor.getHospitalId(), this.activity.doctor.getDoctorId(), deptId,
					this.activity.doctor.getDoctorName());
		} else {
			this.activity.mStub.addFavorite(
					this.activity.doctor.getHospitalId(), this.activity.doctor.getDoctorId(),
					this.activity.dept.getDeptId(),
					this.activity.doctor.getDoctorName());
		}
		// Nothing is read back from addFavorite, and reaching this return means the call did not
		// throw.
		return null;
	}

	protected void onFavoriteAdded(String result)
			throws PackageManager.NameNotFoundException {
		super.onSuccess(result);
		ErrorReporter.showToastRes(getActivity(), R.string.add_fav_success);
	}
}
