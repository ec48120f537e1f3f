/*
 * Confirm button handler for the register info screen that starts a time section load for the
 * selected doctor schedule and shift.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

class RegisterConfirmListener implements DialogInterface.OnClickListener {
    final RegisterInfoActivity activity;

    RegisterConfirmListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The activity serves as both owner and context, and the schedule id becomes the task's
        // token.
        new TimeSectionLoadTask(activity, activity, activity.doctorBrief.getScheduleId(), activity.shiftTable.getShiftId()).execute();
    }
}
