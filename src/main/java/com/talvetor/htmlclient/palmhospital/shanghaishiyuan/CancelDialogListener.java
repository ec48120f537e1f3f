/*
 * Dialog button handler for the contact update screen that only dismisses the dialog; the activity
 * reference it stores is never read.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final UpdateContactActivity activity;

    CancelDialogListener(UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
