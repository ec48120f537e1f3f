/*
 * Shows an alert after a callback from the payment task. The first callback always adds a confirm
 * button. When the task's b() returns true, it adds a success text and a view button. When b()
 * returns false, it formats the string from c() into a failure text. The exception callback does
 * nothing.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.AlertDialog;

class PayResultListener implements com.alipay.android.a.b {
	final FinalOrderActivity activity;

	PayResultListener(FinalOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.alipay.android.a.a payTask, String paramString) {
		boolean bool = payTask.b();
		String str = payTask.c();
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				this.activity);
		localBuilder.setTitle("提示");
		localBuilder.setNegativeButton("确定", new PayDialogConfirmListener(this));
		if (bool) {
			localBuilder.setMessage(this.activity.getString(R.string.pay_result_success));
			localBuilder.setPositiveButton("查看", new PayDialogViewListener(this));
		} else {
			localBuilder.setMessage(activity.getString(R.string.pay_result_failed_fmt,str));
		}
		localBuilder.create().show();
	}

	@Override
	public void a(com.alipay.android.a.a paramPayTask, Exception paramException) {
	}
}
