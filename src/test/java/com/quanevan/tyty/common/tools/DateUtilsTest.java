/*
 * Pins down how DateUtils turns server date strings into display text. Dash and compact dates
 * become slash or dash forms, a date-time keeps only its date, and text that is not a date passes
 * through unchanged.
 */
package com.quanevan.tyty.common.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void formatsServerDatesTheWayTheScreensShowThem() {
        // ValidityUtils / RankFragment / PostTaskConfirmDialog: "yyyy/MM/dd".
        assertEquals("2024/03/05", DateUtils.Companion.format("2024-03-05", "yyyy/MM/dd"));
        // The time part 14:30:00 is dropped because the pattern has no time fields.
        assertEquals("2024/03/05", DateUtils.Companion.formatDate("2024-03-05 14:30:00", "yyyy/MM/dd"));
        // UserShareCell: default "yyyy-MM-dd".
        assertEquals("2024-03-05", DateUtils.formatter.formatDate("2024/03/05"));
        // DataStatisticsTaskDetailDialogFragment: separator, year and day.
        assertEquals("2024-03-05", DateUtils.INSTANCE.formatDate("20240305", "-", true, true));
        // Text that is not a date is shown unchanged.
        assertEquals("--", DateUtils.Companion.format("--", "yyyy/MM/dd"));
    }
}
