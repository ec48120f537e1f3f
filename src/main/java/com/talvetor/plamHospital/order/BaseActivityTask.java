package com.talvetor.plamHospital.order;

import android.app.Activity;

import com.talvetor.guahao.util.LoadingAsyncTask;

public abstract class BaseActivityTask<T> extends LoadingAsyncTask<T> {

    protected BaseActivityTask(Activity activity) {
        super(activity);
    }
}
