/*
 * Formats the current time and measures the interval between two timestamp strings, using the
 * default locale and time zone.
 */
package com.quanevan.common.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers.
 */
public class TimeUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String formatNow(String pattern) {
        // A new SimpleDateFormat is made per call because its instances are not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Milliseconds from start to end, both "yyyy-MM-dd HH:mm:ss" (a date alone is read as
     * midnight); 0 when either cannot be read.
     */
    public static long getTimeDiff(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return 0;
        }
        // The result is negative when end precedes start; e.g. an end ninety minutes after start
        // gives 5400000.
        return e.getTime() - s.getTime();
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            // If the full pattern fails, the date-only pattern is tried; DateFormat.parse(String)
            // ignores trailing text, so a timestamp without seconds falls through and keeps only
            // its date.
            return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text);
            } catch (ParseException e2) {
                return null;
            }
        }
    }
}
