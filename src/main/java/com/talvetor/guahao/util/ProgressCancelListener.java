/*
 * Bridges a loading dialog's cancel event to its LoadingAsyncTask by passing true to cancel. It
 * holds the task, not the dialog.
 */
package com.talvetor.guahao.util;

import android.content.DialogInterface;

/** Cancels the task when its loading dialog is cancelled; the task's onInterrupted then dismisses the dialog. */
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
