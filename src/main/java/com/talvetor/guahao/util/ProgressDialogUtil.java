package com.talvetor.guahao.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

public class ProgressDialogUtil {

  /**
   * Only one shared dialog exists at a time. show dismisses any earlier dialog before creating a
   * new one for ctx.
   */
  private static ProgressDialog dialog = null;

  public static void show(Context ctx) {
    if (dialog != null){
      dialog.dismiss();
      dialog = null;
    }
    dialog = new ProgressDialog(ctx);
    dialog.setMessage(ctx.getResources().getText(R.string.loading_data_ing));
    dialog.show();
  }

  /**
   * The reference is dropped after dismissing, so the dialog does not keep its screen alive.
   */
  public static void dismiss() {
    if (null != dialog) {
      dialog.dismiss();
      dialog = null;
    }
  }

}
