/*
 * Adds display formats on top of the inherited DateUtils.format and getWeekDay, which do the
 * parsing. Both methods take the same date string that DateUtils accepts.
 */
package com.quanevan.tyty.common.ui;

import com.quanevan.tyty.common.tools.DateUtils;

/**
 * DateUtils with the display forms of dates.
 */
public class DateDisplayUtils extends DateUtils {

    /**
     * "MM.dd" of a date string.
     */
    public static String formatShortDate(String text) {
        return format(text, "MM.dd");
    }

    /**
     * "yyyy/MM/dd" and the weekday of a date string.
     */
    public static String formatDateLabel(String text) {
        return format(text, "yyyy/MM/dd") + " " + getWeekDay(text);
    }
}
