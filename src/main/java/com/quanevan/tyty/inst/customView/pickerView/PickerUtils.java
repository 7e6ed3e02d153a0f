/*
 * Builds a platform DatePickerDialog, limits its range, sets an optional title and shows it,
 * passing the chosen day to a TimePickerPanel listener.
 */
package com.quanevan.tyty.inst.customView.pickerView;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;

import java.util.Calendar;

/**
 * Shows pickers as dialogs.
 */
public class PickerUtils {

    /**
     * A date picker limited to the given range, starting on the selected date; months count from
     * 0 as in Calendar. The listener gets the picked day at 00:00.
     */
    public static void showDatePicker(Activity activity, String title, int minYear, int minMonth, int minDay,
                                      int maxYear, int maxMonth, int maxDay, int year, int month, int day,
                                      final TimePickerPanel.OnTimeSelectListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            Calendar picked = Calendar.getInstance();
            // clear() wipes the current time of day, so the picked Date is midnight of that day
            // rather than the moment the dialog opened.
            picked.clear();
            picked.set(y, m, d);
            // The dialog's DatePicker is passed as the view.
            listener.onTimeSelect(picked.getTime(), view);
        }, year, month, day);
        Calendar min = Calendar.getInstance();
        // The minimum is the first instant of the min day.
        min.clear();
        min.set(minYear, minMonth, minDay);
        Calendar max = Calendar.getInstance();
        max.clear();
        // The maximum runs to 23:59:59 of the max day, so that day itself stays selectable.
        max.set(maxYear, maxMonth, maxDay, 23, 59, 59);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        // A null or empty title keeps the dialog's default title.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }
}
