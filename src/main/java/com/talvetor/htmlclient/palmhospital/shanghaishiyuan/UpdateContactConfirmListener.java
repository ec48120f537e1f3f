/*
 * Delete confirm handler for the contact update screen: it closes the dialog and starts deleting
 * the contact the activity currently holds.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

class UpdateContactConfirmListener implements DialogInterface.OnClickListener {
    final UpdateContactActivity activity;

    UpdateContactConfirmListener(UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // activity.contact must already be set, as ContactLoadTask does, or getId throws a
        // NullPointerException.
        new ContactDeleteTask(activity, activity, activity.contact.getId()).execute();
    }
}
