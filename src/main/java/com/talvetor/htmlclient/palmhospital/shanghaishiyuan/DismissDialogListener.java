/*
 * Dialog button handler used by the register info screen that only dismisses the dialog and leaves
 * the screen open.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

class DismissDialogListener implements  DialogInterface.OnClickListener {
    final RegisterInfoActivity activity;

    DismissDialogListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
