/*
 * Static forwarder with no logic of its own. Every argument goes unchanged to
 * PickerUtils.showDatePicker, so months count from 0 here too.
 */
package com.quanevan.tyty.inst.customView.pickerView;

import android.app.Activity;

/**
 * Same as PickerUtils.showDatePicker.
 */
public class DatePickerHelper {

    public static void show(Activity activity, String title, int minYear, int minMonth, int minDay,
                            int maxYear, int maxMonth, int maxDay, int year, int month, int day,
                            DatePickerView.TimeSelectListener listener) {
        PickerUtils.showDatePicker(activity, title, minYear, minMonth, minDay, maxYear, maxMonth, maxDay, year, month, day, listener);
    }
}
