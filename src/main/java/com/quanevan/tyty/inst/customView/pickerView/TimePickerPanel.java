/*
 * Holds only the listener type. PickerUtils.showDatePicker calls it with the picked day at
 * midnight and the dialog's DatePicker.
 */
package com.quanevan.tyty.inst.customView.pickerView;

import android.view.View;

import java.util.Date;

/**
 * The date/time picker panel; PickerUtils shows it.
 */
public class TimePickerPanel {

    /**
     * Told the picked date when the user confirms (the view may be null).
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
