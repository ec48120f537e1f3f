/*
 * Returns true only when the hospital_header_id string resource equals one fixed id; the
 * comparison is exact and case-sensitive.
 */
package com.talvetor.guahao.util;

import android.content.Context;

import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

public class HospitalHeaderUtil {

  public static boolean isShanghaiShiYuan(Context context) {
    String id = context.getString(R.string.hospital_header_id);
    return "Shanghai_ShiYuan".equals(id);
  }
}
