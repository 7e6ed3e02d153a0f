/*
 * Picker entries for scheduling a course, each holding a minute count as its value and a display
 * label. Three factories set the entry type: cycle keeps the caller's label, start time formats a
 * clock time, and duration appends a unit string. The static helpers turn minute counts into clock
 * strings, clamping at 23:59.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import com.quanevan.common.app.eLan;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.pickerView.model.PickerItem;

public class PickScheduleCourseTime extends PickerItem<Integer> {

    /**
     * 1439 minutes, i.e. 23:59; noon is 720 and 13:00 is 780.
     */
    public static int maxMinutes = 23 * 60 + 59;
    public static int noonMinutes = 12 * 60;
    public static int afternoonMinutes = 13 * 60;

    public static enum ePickTimeType {
        cycle,
        startTime,
        duration,
    }

    /**
     * Set by the factories; the public no-argument constructor leaves it null.
     */
    private ePickTimeType timeType;

    public PickScheduleCourseTime() {

    }

    /**
     * The value is stored as given, and the label is the caller's cycle text rather than a
     * formatted time.
     */
    public static PickScheduleCourseTime createCycleTime(int minutes, String cycle) {
        PickScheduleCourseTime pickTime = new PickScheduleCourseTime();
        pickTime.timeType = ePickTimeType.cycle;
        pickTime.value = minutes;
        pickTime.label = cycle;
        return pickTime;
    }

    public static PickScheduleCourseTime createStartTime(int minutes) {
        PickScheduleCourseTime pickTime = new PickScheduleCourseTime();
        pickTime.timeType = ePickTimeType.startTime;
        pickTime.value = minutes;
        pickTime.label = formatTime(minutes);
        return pickTime;
    }

    /**
     * 创建时长
     *
     * @param minutes 分钟数
     */
    public static PickScheduleCourseTime createDuration(int minutes) {
        PickScheduleCourseTime pickTime = new PickScheduleCourseTime();
        pickTime.timeType = ePickTimeType.duration;
        pickTime.value = minutes;
        pickTime.label = formatDuration(minutes);
        return pickTime;
    }

    public static String formatTime(int minutes) {
        return formatTimeWithPeriod(minutes, false);
    }

    /**
     * Clamps to 0..1439 first. With a period, 870 (14:30) takes the second period string and
     * becomes 150, giving "02:30", while 750 (12:30) stays "12:30" with the first string. Without
     * a period, minutes are never shifted and only "HH:mm" is returned.
     */
    public static String formatTimeWithPeriod(int minutes, boolean withPeriod) {
        String period = null;
        if (minutes < 0) {
            minutes = 0;
        } else if (minutes > maxMinutes) {
            minutes = maxMinutes;
        }
        if (minutes < afternoonMinutes || !withPeriod) {
            period = solid.ren.skinlibrary.b.i.c(R.string.description_s_wu);
        } else {
            period = solid.ren.skinlibrary.b.i.c(R.string.description_x_wu);
            minutes -= noonMinutes;
        }

        if (!withPeriod) {
            return String.format("%02d:%02d", minutes / 60, minutes % 60);
        } else {
            // Chinese puts the period before the time; every other language puts it after.
            if (AppConfig.AppState.language == eLan.ch) {
                return String.format("%s %02d:%02d",
                        period,
                        minutes / 60,
                        minutes % 60);
            }
            return String.format("%02d:%02d %s",
                    minutes / 60,
                    minutes % 60,
                    period);
        }
    }

    public static String formatDuration(int minutes) {
        return String.format("%d%s", minutes, solid.ren.skinlibrary.b.i.c(R.string.description_f_zhong));
    }

    /**
     * Caps only at the top: 90 gives "01:30:00" and 2000 gives "23:59:00", while negative input is
     * not raised to zero.
     */
    public static String formatSeconds(int minutes) {
        if (minutes >= maxMinutes) {
            minutes = maxMinutes;
        }

        return String.format("%02d:%02d:00",
                minutes / 60,
                minutes % 60);
    }

    /**
     * Only the upper bound applies: 1500 becomes 1439, and -5 is returned unchanged.
     */
    public static int clampToMax(int minutes) {
        if (minutes >= maxMinutes) {
            return maxMinutes;
        }
        return minutes;
    }
}
