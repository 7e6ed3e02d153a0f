/*
 * Formats a second count as a clock string, showing an hours field only when it is needed.
 */
package com.quanevan.tyty.common.ui;

import java.util.Locale;

/**
 * Durations as clock text.
 */
public class TimeFormatUtils {

    /**
     * "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatSeconds(int seconds) {
        // Negative input is treated as 0. For example, 3725 gives 1 h, 2 min, 5 s, shown as
        // "1:02:05", while 125 gives "02:05"; hours are not zero-padded.
        int s = Math.max(seconds, 0);
        int hours = s / 3600;
        int minutes = (s % 3600) / 60;
        int rest = s % 60;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, rest);
    }
}
