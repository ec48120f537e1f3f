package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

/**
 * 确定 on the pay result dialog: closes it and stays on the order.
 */
class PayDialogConfirmListener implements DialogInterface.OnClickListener {
    PayDialogConfirmListener(PayResultListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
