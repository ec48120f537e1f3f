package com.talvetor.guahao.util;

import android.content.DialogInterface;

/**
 * Cancels the task when its loading dialog is cancelled, e.g. with the back key. The task then
 * runs onInterrupted, which dismisses the dialog and calls onTaskCancelled.
 */
class ProgressCancelListener implements DialogInterface.OnCancelListener {
    private final LoadingAsyncTask<?> task;

    ProgressCancelListener(LoadingAsyncTask<?> task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }
}
