/*
 * Submits one feedback message with its type, text and contact detail, then shows a success toast
 * and closes the activity. The three values are fixed when the task is built, and call() passes
 * them to submitFeedback. The mStub field is marked for injection and is not set in the
 * constructor.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class FeedbackTask extends LoadingAsyncTask {
	private String content;
	private String contact;
	final FeedbackActivity activity;
	private String feedbackType;

	@Inject
	private ServerApi mStub;

	@Override
	public Object call() throws OperationFailedException,
			JSONException {
		return submitFeedback();
	}

	@Override
	protected void onSuccess(Object t) throws PackageManager.NameNotFoundException {
		onFeedbackSent((String) t);
	}

	protected FeedbackTask(FeedbackActivity activity, Activity context, String feedbackType, String content, String contact) {
		super(context);
		this.activity = activity;
		this.feedbackType = feedbackType;
		this.content = content;
		this.contact = contact;
	}

	public String submitFeedback() throws OperationFailedException,
			JSONException {
		// Arguments go in the order type, content, contact, matching the constructor.
		this.mStub.submitFeedback(this.feedbackType, this.content,
				this.contact);
		// No reply data is kept, so onFeedbackSent receives null and uses it only for the base
		// success step.
		return null;
	}

	protected void onFeedbackSent(String result)
			throws PackageManager.NameNotFoundException {
		super.onSuccess(result);
		ErrorReporter.showToast(getActivity(), "发送反馈成功");
		this.activity.finish();
	}
}
