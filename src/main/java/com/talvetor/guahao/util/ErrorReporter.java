/*
 * Thin wrappers over Toast. show and showError display a string or a string resource for
 * LENGTH_LONG; showToast and showToastRes do the same for LENGTH_SHORT. showMessage is the same as
 * showToast. Each call shows the toast at once, so it must run on a thread with a Looper, such as
 * the UI thread.
 */
package com.talvetor.guahao.util;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast outlives the activity that shows it, so callers may finish their screen right after
 * reporting.
 */
public class ErrorReporter {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showError(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }
}
