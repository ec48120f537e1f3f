/*
 * Display formatting for dates, weekdays and fees; each call builds its own formatter.
 */
package com.talvetor.guahao.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {

    private static final String[] WEEKDAYS = {
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Same as formatTime: date only, as yyyy-MM-dd, and empty for null.
     */
    public static String format(Date date) {
        return formatTime(date);
    }

    /**
     * 12.5 gives 12.50元, while formatFee gives ¥12.50 for the same value.
     */
    public static String format(double fee) {
        return new DecimalFormat("0.00").format(fee) + "元";
    }

    public static String formatFee(double fee) {
        return "¥" + new DecimalFormat("0.00").format(fee);
    }

    public static String formatTime(Date date) {
        // A new formatter per call: SimpleDateFormat is not thread-safe.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatWeekday(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting SUNDAY gives 0 to 6. A Monday
        // gives 2 - 1 = 1, which is 周一.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}
