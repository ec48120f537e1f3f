/*
 * Loads one advice entry in the background and, on success, writes its content and reply text into
 * the owning activity's two text views. call() builds a query from the activity's advice, patient
 * and hospital ids and sends it through the activity's stub. onSuccess casts the result and passes
 * it to showAdvice. Any failure closes the activity instead of leaving it on screen with empty
 * fields.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.entity.AdviceEntity;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class AdviceDetailTask extends LoadingAsyncTask {
	final DetailAdviceActivity activity;

	@Override
	public Object call() throws OperationFailedException,
			JSONException {
		return loadAdvice();
	}

	@Override
	protected void onSuccess(Object t) throws PackageManager.NameNotFoundException {
		showAdvice((AdviceEntity) t);
	}

	protected AdviceDetailTask(DetailAdviceActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	public AdviceEntity loadAdvice()
			throws OperationFailedException, JSONException {

		AdviceEntity query = new AdviceEntity();
		query.id = this.activity.adviceId;
		query.patientId = this.activity.patientId;
		query.hospitalId = this.activity.hospitalId;
		// The 0 and 10 go to queryAdvice unchanged, and this task always sends these same two
		// values.
		return this.activity.mStub.queryAdvice(query, 0, 10);
	}

	protected void showAdvice(AdviceEntity advice)
			throws PackageManager.NameNotFoundException {
		// The base class's success step runs before the views are filled with the advice.
		super.onSuccess(advice);
		this.activity.contentView.setText(advice.content);
		this.activity.replyView.setText(advice.reply);
	}

	@Override
	protected void onException(Exception e) {
		super.onException(e);
		this.activity.finish();
	}
}
