/*
 * A lazily created singleton without synchronisation. format builds a new SimpleDateFormat on each
 * call, in the default locale and time zone, so callers never share a formatter.
 */
package com.tv189.ixsymbol.net;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the current time with a SimpleDateFormat pattern such as "yyyyMMddHHmmss".
 */
public class DateFormatter {

    private static DateFormatter instance;

    public static DateFormatter getInstance() {
        if (instance == null) {
            instance = new DateFormatter();
        }
        return instance;
    }

    public String format(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String formatNow(String pattern) {
        return getInstance().format(pattern);
    }
}
