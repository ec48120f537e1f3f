/*
 * Sends a contact change together with a verification code and reports the outcome to the
 * activity. The activity's isContactMode flag decides whether the contact itself is updated or the
 * profile converted from it. A call that returns normally ends in showVerifyResult(true). Any
 * exception is printed and ends in showVerifyResult(false), so the activity hears a result on both
 * paths.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.plamHospital.order.BaseActivityTask;

import org.json.JSONException;

class ContactVerifyTask extends BaseActivityTask {
	private ContactEntity contact;
	private String code;
	final ContactVerifyPhoneActivity activity;

	@Override
	public Object call() throws OperationFailedException, JSONException {
		return verifyContact();
	}

	@Override
	public void onSuccess(Object t) throws PackageManager.NameNotFoundException {
		onVerified((Boolean) t);
	}

	protected ContactVerifyTask(ContactVerifyPhoneActivity activity, Activity context, ContactEntity contact, String code) {
		super(context);
		this.activity = activity;
		this.contact = contact;
		this.code = code;
	}

	public Boolean verifyContact()
			throws OperationFailedException, JSONException {
		if (this.activity.isContactMode)
			this.activity.mStub.updateContact(this.contact, this.code);
		else
			this.activity.mStub.updateProfile(this.contact.toProfile(), this.code);
		// The value is fixed at true, so a failure can only come out as an exception thrown by the
		// stub calls above.
		return true;
	}

	public void onVerified(Boolean verified) throws PackageManager.NameNotFoundException {
		super.onSuccess(verified);
		this.activity.showVerifyResult(verified);
	}

	@Override
	public void onException(Exception e) {
		super.onException(e);
		e.printStackTrace();
		this.activity.showVerifyResult(false);
	}
}
