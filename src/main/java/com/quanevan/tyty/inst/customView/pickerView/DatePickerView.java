package com.quanevan.tyty.inst.customView.pickerView;

/**
 * Same as TimePickerPanel.
 */
public class DatePickerView extends TimePickerPanel {

    /**
     * Same as TimePickerPanel.OnTimeSelectListener.
     */
    public interface TimeSelectListener extends OnTimeSelectListener {
    }
}
