/*
 * Dialog button listener that only dismisses its dialog; it ignores the FinalOrderActivity passed
 * in.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

class BackCancelListener implements DialogInterface.OnClickListener {
    BackCancelListener(FinalOrderActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
