/*
 * Forwards to DateUtils.formatNow, which formats the current moment with the given pattern.
 */
package com.quanevan.tyty.common.tools;

/**
 * Other name of DateUtils.formatNow.
 */
public class TimeUtils {

    public static String formatNow(String pattern) {
        return DateUtils.formatNow(pattern);
    }
}
