package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.DialogInterface;

/**
 * 查看 on the pay success dialog: opens order management.
 */
class PayDialogViewListener implements DialogInterface.OnClickListener {
    final PayResultListener listener;

    PayDialogViewListener(PayResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.openOrderManage();
    }
}
