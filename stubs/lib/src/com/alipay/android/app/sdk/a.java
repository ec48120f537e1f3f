// Stand-in for the Alipay SDK pay entry point (billing): answers unpaid; only a test's own call to setPaid marks orders paid.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * Opens no payment screen, and the constructor's arguments go unused.
 */
public class a {
    private static boolean paid;

    public a(Activity activity, Handler handler) {
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    public String a(String orderInfo) {
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
                : "resultStatus={4000};memo={订单支付失败};result={}";
    }
}
