/*
 * Dialog button listener that keeps the given FinalOrderActivity and calls its goHome when the
 * button is pressed.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

class BackConfirmListener implements DialogInterface.OnClickListener {
    final FinalOrderActivity activity;

    BackConfirmListener(FinalOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goHome();
    }
}
