/*
 * Both public checks read one field through value, which uses a regex to capture the braced text
 * after key=.
 */
package com.alipay.android.a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a pay result string of the form resultStatus={9000};memo={...};result={...}.
 */
public class c {

    /** Status 9000: paid. */
    public static boolean c(String result) {
        return "9000".equals(value(result, "resultStatus"));
    }

    /** The status memo. */
    public static String d(String result) {
        return value(result, "memo");
    }

    private static String value(String result, String key) {
        Matcher m = Pattern.compile(key + "=\\{([^}]*)\\}").matcher(result);
        // A missing key gives "", so c returns false and d returns ""; a value ends at its first
        // closing brace.
        return m.find() ? m.group(1) : "";
    }
}
