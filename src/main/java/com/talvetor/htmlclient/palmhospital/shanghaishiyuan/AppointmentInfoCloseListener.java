/*
 * Dialog button handler that closes the appointment info screen: whichever button it is attached
 * to, a click finishes the owning activity.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

class AppointmentInfoCloseListener implements DialogInterface.OnClickListener {
    final AppointmentInfoActivity activity;

    AppointmentInfoCloseListener(AppointmentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
