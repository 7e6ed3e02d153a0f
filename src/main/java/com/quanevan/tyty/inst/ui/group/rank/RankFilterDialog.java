/*
 * Chains two platform DatePickerDialogs. Picking the first date opens the second, whose minimum is
 * that day, and picking the second date hands both formatted dates to the listener. Both pickers
 * open on today and share one cancel listener, which must be set before show for the first picker
 * to get it.
 */
package com.quanevan.tyty.inst.ui.group.rank;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.quanevan.common.UI.activity.BaseActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a custom rank range: the first date, then the last (the last is never before the first).
 * The listener gets both as yyyy-MM-dd; cancelling either step reports nothing.
 */
public class RankFilterDialog {

    public interface OnRangeSelectedListener {
        void onRangeSelected(String begin, String end);
    }

    private final BaseActivity activity;
    private OnRangeSelectedListener listener;
    private DialogInterface.OnCancelListener cancelListener;

    public RankFilterDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog beginPicker = new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar begin = Calendar.getInstance();
            // Hours, minutes and seconds are zeroed so the minimum falls at the start of that day,
            // and the first date itself can still be picked as the end.
            begin.set(year, month, day, 0, 0, 0);
            pickEnd(format(year, month, day), begin);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        beginPicker.setOnCancelListener(cancelListener);
        beginPicker.show();
    }

    private void pickEnd(String begin, Calendar beginDate) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog endPicker = new DatePickerDialog(activity, (view, year, month, day) -> {
            // If no listener is set, the finished range is dropped.
            if (listener != null) {
                listener.onRangeSelected(begin, format(year, month, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        endPicker.getDatePicker().setMinDate(beginDate.getTimeInMillis());
        endPicker.setOnCancelListener(cancelListener);
        endPicker.show();
    }

    private static String format(int year, int month, int day) {
        // The picker's months are zero-based, hence the +1: month 0 and day 5 come out as -01-05
        // after the four-digit year. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }
}
