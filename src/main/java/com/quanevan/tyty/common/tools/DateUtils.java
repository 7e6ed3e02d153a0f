/*
 * Every method goes through parseDate, which tries a fixed list of patterns. The result is then
 * either formatted or counted in whole local days by dayNumber. Text that does not parse is
 * handled differently by path: format returns it unchanged, the adding and counting methods go
 * through toCalendar and treat it as the current moment, and the isValid-guarded checks reject it.
 * Each call builds a new SimpleDateFormat, so no formatter is shared between threads.
 */
package com.quanevan.tyty.common.tools;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers over "yyyy-MM-dd" strings (a time part or "/" separators are accepted on input).
 * All methods are static; the fields Companion, INSTANCE, instance, helper, shared, formatter and
 * dateHelper are the names callers reach them through.
 */
public class DateUtils {

    /**
     * Only one instance exists, and every alias field below refers to this same object; it holds
     * no state.
     */
    public static final DateUtils Companion = new DateUtils();
    public static final DateUtils INSTANCE = Companion;
    public static final DateUtils instance = Companion;
    public static final DateUtils helper = Companion;
    public static final DateUtils shared = Companion;
    public static final DateUtils formatter = Companion;
    public static final DateUtils dateHelper = Companion;

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Longer patterns come first. SimpleDateFormat.parse accepts a matching prefix and ignores
     * what follows, so a plain date pattern placed first would silently drop the time part of a
     * full timestamp.
     */
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyyMMdd"
    };

    /**
     * Parses the text with the first input pattern that fits; null when none does.
     */
    public static Date parseDate(String text) {
        // Null or empty text returns null before any pattern is tried.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Non-lenient, so out-of-range fields such as month 13 or day 32 fail this pattern
            // instead of rolling over into the next month or year.
            format.setLenient(false);
            try {
                // The text is trimmed, so surrounding spaces do not defeat the patterns. A
                // ParseException moves on to the next pattern.
                return format.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static boolean isValidDate(String text) {
        return parseDate(text) != null;
    }

    public static Calendar toCalendar(String text) {
        Date date = parseDate(text);
        // When the text does not parse, the calendar keeps the current date and time, so adding or
        // counting from bad input starts from now.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    public static Calendar parseCalendar(String text) {
        return toCalendar(text);
    }

    public static String format(Date date, String pattern) {
        // A null date gives an empty string rather than an exception, and the pattern is read in
        // the default locale.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Reformats a date string; text that is not a date comes back unchanged (null as "").
     */
    public static String format(String text, String pattern) {
        Date date = parseDate(text);
        if (date == null) {
            // Returning the input unchanged lets callers pass free text or already formatted
            // values straight through.
            return text == null ? "" : text;
        }
        return format(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(String text, String pattern) {
        return format(text, pattern);
    }

    public static String formatDate(Date date) {
        return format(date, DATE_PATTERN);
    }

    public static String formatDate(String text) {
        return format(text, DATE_PATTERN);
    }

    /**
     * Month and day joined by separator, preceded by the year when withYear, and only the
     * year and month when withDay is false.
     */
    public static String formatDate(String text, String separator, boolean withYear, boolean withDay) {
        StringBuilder pattern = new StringBuilder();
        if (withYear) {
            // The separator is wrapped in single quotes so that its letters are written literally
            // instead of being read as pattern letters; with separator "/" and both flags on, the
            // pattern is yyyy'/'MM'/'dd.
            pattern.append("yyyy").append('\'').append(separator).append('\'');
        }
        pattern.append("MM");
        if (withDay) {
            pattern.append('\'').append(separator).append('\'').append("dd");
        }
        return format(text, pattern.toString());
    }

    public static String dateToString(Date date) {
        return format(date, DATE_PATTERN);
    }

    public static String formatNow(String pattern) {
        // Uses the current instant in the device's default time zone.
        return format(new Date(), pattern);
    }

    public static String today() {
        return formatNow(DATE_PATTERN);
    }

    public static String getToday() {
        return today();
    }

    public static String todayString() {
        return today();
    }

    public static String getTodayString() {
        return today();
    }

    public static String now() {
        return today();
    }

    /**
     * Today as "yyyy-MM-dd", or "yyyyMMdd" without separators.
     */
    public static String getDate(boolean withSeparator) {
        return formatNow(withSeparator ? DATE_PATTERN : "yyyyMMdd");
    }

    public static String getDateString(boolean withSeparator) {
        return getDate(withSeparator);
    }

    public static String getCurrentDate(boolean withSeparator) {
        return getDate(withSeparator);
    }

    /**
     * The weekday name of the date in the default locale; "" when not a date.
     */
    public static String getWeekDay(String text) {
        Date date = parseDate(text);
        // EEEE gives the full weekday name, not the short form.
        return date == null ? "" : format(date, "EEEE");
    }

    public static long toMillis(String text) {
        Date date = parseDate(text);
        // Text that does not parse gives 0, the same value as the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    public static long toMillis(Date date) {
        return date == null ? 0 : date.getTime();
    }

    public static long toMillis(long millis) {
        return millis;
    }

    public static String addDays(String text, int days) {
        Calendar calendar = toCalendar(text);
        // Calendar.add carries over into the next month and year, and text that does not parse is
        // counted from today.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), DATE_PATTERN);
    }

    public static String addMonths(String text, int months) {
        Calendar calendar = toCalendar(text);
        // When the day does not exist in the target month, Calendar.add keeps it within that
        // month, so the 31st plus one month lands on the last day of a shorter month.
        calendar.add(Calendar.MONTH, months);
        return format(calendar.getTime(), DATE_PATTERN);
    }

    private static long dayNumber(String text) {
        Calendar calendar = toCalendar(text);
        // Adding the zone and daylight offsets turns the instant into local wall-clock
        // milliseconds, so local midnight falls on an exact multiple of a day. In a zone eight
        // hours ahead, local midnight is 16:00 UTC of the previous day, and without the offset
        // toDays would return the previous day's number.
        long offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        // toDays truncates, so any time of day within the same local date gives the same number.
        return TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis() + offset);
    }

    /**
     * Whole days from the first date to the second (negative when the second is earlier).
     */
    public static int daysBetween(String from, String to) {
        // Example: a date and the following day give 1, the same date twice gives 0, and a date
        // with a time part still counts by calendar day.
        return (int) (dayNumber(to) - dayNumber(from));
    }

    /**
     * Whole days from today to the date: 0 today, negative for past dates.
     */
    public static int daysFromToday(String text) {
        // Counted from today's date string, so the current time of day never changes the result.
        return daysBetween(today(), text);
    }

    /**
     * Whether the first date is a day before the second.
     */
    public static boolean isBefore(String first, String second) {
        // True only when second is at least one calendar day later; two equal days are not before
        // each other.
        return daysBetween(first, second) > 0;
    }

    public static boolean isBeforeToday(String text) {
        return daysFromToday(text) < 0;
    }

    public static boolean isAfterToday(String text) {
        return daysFromToday(text) > 0;
    }

    public static boolean isToday(String text) {
        // The validity check is needed because toCalendar turns unparseable text into now, and
        // that would otherwise count as today.
        return isValidDate(text) && daysFromToday(text) == 0;
    }

    public static boolean isSameDay(String first, String second) {
        return daysBetween(first, second) == 0;
    }

    /**
     * Whether today has reached the start date.
     */
    public static boolean hasStarted(String start) {
        // True on the start day itself and on every day after it.
        return daysFromToday(start) <= 0;
    }

    /**
     * Whether today lies from start to end, both included.
     */
    public static boolean isWithin(String start, String end) {
        // Example: with start today and end tomorrow the result is true; with end yesterday it is
        // false even though the start has passed.
        return hasStarted(start) && daysFromToday(end) >= 0;
    }

    /**
     * Both are dates and start is not after end.
     */
    public static boolean isValidRange(String start, String end) {
        // Both dates are validated first, because unparseable text would otherwise count as today
        // and could pass. A one-day range, with start equal to end, counts as valid.
        return isValidDate(start) && isValidDate(end) && daysBetween(start, end) >= 0;
    }
}
