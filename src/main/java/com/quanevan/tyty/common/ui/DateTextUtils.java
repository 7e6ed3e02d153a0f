/*
 * Checks a batch of date strings against the device's current calendar year, using the inherited
 * isValidDate and toCalendar.
 */
package com.quanevan.tyty.common.ui;

import com.quanevan.tyty.common.tools.DateUtils;

import java.util.Calendar;

/**
 * DateUtils with a check for dates of this year.
 */
public class DateTextUtils extends DateUtils {

    /**
     * Whether every date string falls in the current year.
     */
    public static boolean isInCurrentYear(String[] dates) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Stops at the first date that is invalid or from another year. An empty array yields
        // true.
        for (String date : dates) {
            if (!isValidDate(date) || toCalendar(date).get(Calendar.YEAR) != year) {
                return false;
            }
        }
        return true;
    }
}
