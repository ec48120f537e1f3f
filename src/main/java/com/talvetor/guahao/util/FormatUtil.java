package com.talvetor.guahao.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Display texts for dates and fees. A null date gives an empty text.
 */
public class FormatUtil {

    private static final String[] WEEKDAYS = {
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A date as "2013-05-20".
     */
    public static String format(Date date) {
        return formatTime(date);
    }

    /**
     * A fee in yuan with two decimals, as in "7.50元".
     */
    public static String format(double fee) {
        return new DecimalFormat("0.00").format(fee) + "元";
    }

    /**
     * A fee for a price label, as in "¥7.50".
     */
    public static String formatFee(double fee) {
        return "¥" + new DecimalFormat("0.00").format(fee);
    }

    /**
     * The day of a date as "2013-05-20". A new formatter is made per call, since SimpleDateFormat
     * is not thread-safe.
     */
    public static String formatTime(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The weekday of a date, "周一" to "周日".
     */
    public static String formatWeekday(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}
