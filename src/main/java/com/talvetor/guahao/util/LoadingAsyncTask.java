/*
 * Base class for RoboGuice background tasks that show a progress dialog while they run. The dialog
 * is built in the constructor and shown in onPreExecute. It is dismissed on success, on an
 * exception and on an interruption. An exception is also printed and reported to the user through
 * ErrorReporter, and an interruption calls the onTaskCancelled hook.
 */
package com.talvetor.guahao.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;

import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import roboguice.util.RoboAsyncTask;

public abstract class LoadingAsyncTask<E> extends RoboAsyncTask<E> {

    private ProgressDialog dialog;

    protected LoadingAsyncTask(Activity activity) {
        super(activity);

        dialog = new ProgressDialog(activity);
        // Touches outside the dialog do not cancel it. A cancel, such as one from the back key, is
        // passed to ProgressCancelListener along with this task.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(activity.getResources().getText(R.string.loading_data_ing));

        dialog.setOnCancelListener(new ProgressCancelListener(this));
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Replaces the default loading text while the dialog is showing.
     */
    protected void updateMessage(String message) {
        dialog.setMessage(message);
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
    }

    @Override
    protected void onSuccess(E t) throws PackageManager.NameNotFoundException {
        dialog.dismiss();
    }

    @Override
    protected void onException(Exception e) {
    	e.printStackTrace();
    	dialog.dismiss();
        ErrorReporter.show(getActivity(), ErrorMessages.getMessage(e));
    }

    public Activity getActivity() {
        return (Activity)getContext();
    }

    @Override
    protected void onInterrupted(Exception e) {
        dialog.dismiss();
        onTaskCancelled();
    }
    
    /**
     * Empty hook, called after the dialog is dismissed on interruption; subclasses override it to
     * react.
     */
    public void onTaskCancelled() {
        
    }
}
