/*
 * Loads the user's personal info in the background, fills the edit form, then locks the fields
 * that may no longer change. The loaded record is kept in activity.personalInfo before the options
 * menu is invalidated and the content is shown, so anything reading that field afterwards sees the
 * new record.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.entity.PersonalInfo;
import com.talvetor.guahao.server.entity.RegisterType;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class PersonalInfoLoadTask extends LoadingAsyncTask {
    final PersonalInfoActivity activity;

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return loadPersonalInfo();
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        showPersonalInfo((PersonalInfo) result);
    }

    protected PersonalInfoLoadTask(PersonalInfoActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    public PersonalInfo loadPersonalInfo() throws OperationFailedException, JSONException {
        return activity.mStub.getPersonalInfo();
    }

    protected void showPersonalInfo(PersonalInfo personalInfo) throws PackageManager.NameNotFoundException {
        super.onSuccess(personalInfo);
        activity.personalInfo = personalInfo;
        activity.invalidateOptionsMenu();
        activity.showContent();
        activity.nameEdit.setText(personalInfo.getName());
        activity.phoneEdit.setText(personalInfo.getPhone());
        activity.emailEdit.setText(personalInfo.getEmail());
        activity.idCardEdit.setText(personalInfo.getIdCard());

        // the account used to register cannot be changed
        if (personalInfo.getRegisterType() == RegisterType.PHONE) {
            activity.phoneEdit.setEnabled(false);
        } else if (personalInfo.getRegisterType() == RegisterType.EMAIL) {
            activity.emailEdit.setEnabled(false);
        }

        // Name and ID card are locked once they hold any text; empty values stay editable so they
        // can be filled in.
        if (personalInfo.getIdCard().length() > 0) {
            activity.idCardEdit.setEnabled(false);
        }
        if (personalInfo.getName().length() > 0) {
            activity.nameEdit.setEnabled(false);
        }

        // The notice is shown on every successful load, whether or not any field was locked.
        ErrorReporter.show(activity,
                "您只能修改部分信息");
    }
}
