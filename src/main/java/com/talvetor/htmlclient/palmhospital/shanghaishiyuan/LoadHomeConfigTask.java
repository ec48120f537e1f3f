package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.entity.HospitalDetailEntity;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;

import org.json.JSONException;

/**
 * Loads the hospital shown by the home screen and the home buttons it hides, and keeps both in
 * the saved user data.
 */
class LoadHomeConfigTask extends LoadingAsyncTask<HospitalDetailEntity> {
    final HomeActivity activity;

    LoadHomeConfigTask(HomeActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public HospitalDetailEntity call() throws OperationFailedException, JSONException {
        return activity.mStub.getHospitalDetail();
    }

    @Override
    protected void onSuccess(HospitalDetailEntity hospital) throws PackageManager.NameNotFoundException {
        super.onSuccess(hospital);
        PalmHospitalApplication application = (PalmHospitalApplication) activity.getApplication();
        application.setHospital(hospital);
        application.setCardNo(hospital.getCardNo());
    }
}
