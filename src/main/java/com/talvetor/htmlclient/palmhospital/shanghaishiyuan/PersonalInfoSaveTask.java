/*
 * Sends edited personal info to the server in the background. On success it marks the activity
 * result as RESULT_OK, toasts a confirmation and leaves edit mode. Unlike the contact save, the
 * screen stays open after saving.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.entity.PersonalInfo;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class PersonalInfoSaveTask extends LoadingAsyncTask {
    final PersonalInfoActivity activity;

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return savePersonalInfo();
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        onPersonalInfoSaved((String) result);
    }

    protected PersonalInfoSaveTask(PersonalInfoActivity activity, Activity context, PersonalInfo info) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.info = info;
    }

    /**
     * Returns null because the call has no payload; onSuccess casts it to String, and a null
     * passes that cast.
     */
    public String savePersonalInfo() throws OperationFailedException, JSONException {
        activity.mStub.savePersonalInfo(info);
        return null;
    }

    /**
     * setResult comes before exitEditMode, so the caller receives RESULT_OK whenever this screen
     * is later closed.
     */
    protected void onPersonalInfoSaved(String result) throws PackageManager.NameNotFoundException {
        super.onSuccess(result);
        activity.setResult(Activity.RESULT_OK);
        ErrorReporter.show(context, "修改个人信息成功");
        activity.exitEditMode();
    }

    private Activity context;
    private PersonalInfo info;
}
