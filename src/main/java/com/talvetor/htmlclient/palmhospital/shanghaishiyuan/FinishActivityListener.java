/*
 * Dialog button handler used by the register info screen that closes the whole screen rather than
 * just the dialog.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

class FinishActivityListener implements  DialogInterface.OnClickListener {
    final RegisterInfoActivity activity;

    FinishActivityListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
