/*
 * Parses lecture time strings with DateUtils, then either formats their hour and minute or
 * compares them with the server clock from AppConfig.
 */
package com.quanevan.tyty.inst.ui.course;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.DateUtils;

import java.util.Date;

/**
 * Time texts of lectures: "HH:mm-HH:mm" ranges and whether a lecture is still to come.
 */
public class CourseTimeFormatter {

    /** "08:00-09:30"; a missing or unparsable time gives an empty side. */
    public static String formatTimeRange(String startTime, String endTime) {
        // With both times unparsable the result is just "-".
        return hourMinute(startTime) + "-" + hourMinute(endTime);
    }

    public static String formatRange(String startTime, String endTime) {
        // Gives the same result as formatTimeRange.
        return formatTimeRange(startTime, endTime);
    }

    /** True when the start time lies after the server's now; false when it can't be parsed. */
    public static boolean isUnfinished(String startTime) {
        Date start = DateUtils.parseDate(startTime);
        // Compares strictly, so a start equal to now is not counted as unfinished; the server
        // clock is used, not the device clock.
        return start != null && start.getTime() > DateUtils.toMillis(AppConfig.TimeConfig.serverClock.now());
    }

    private static String hourMinute(String time) {
        Date date = DateUtils.parseDate(time);
        // Null or unparsable times give "" instead of throwing.
        return date == null ? "" : DateUtils.format(date, "HH:mm");
    }
}
