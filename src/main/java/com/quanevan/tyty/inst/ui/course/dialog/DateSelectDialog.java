/*
 * Adds a DatePicker to the dialog content on create and records, zero-padded, each date the picker
 * moves to in a set. setSingleSelect decides whether each new date replaces the set or joins it,
 * so it must be called before the dialog is created to affect the first date. Confirm passes a
 * copy of the set without closing the dialog; cancel closes the dialog and then notifies.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import android.os.Bundle;
import android.widget.DatePicker;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.CustomDialog;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import solid.ren.skinlibrary.b.i;

/**
 * Picks dates ("yyyy-MM-dd"): in single-select mode the last date picked, otherwise every date
 * picked. Confirming hands the dates to the listener.
 */
public class DateSelectDialog extends CustomDialog {

    public interface Listener {
        void onSelected(HashSet<String> signRecords);

        void onCancel();
    }

    private final HashSet<String> selected = new HashSet<>();
    private boolean singleSelect;
    private Listener listener;

    public DateSelectDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatePicker picker = new DatePicker(getContext());
        picker.init(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(),
                (view, year, month, day) -> select(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)));
        // Records the picker's starting date too, since the change listener fires only on later
        // changes; in multi-select mode that date stays in the set even if the user never picks
        // it.
        select(String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        getContentLayout().addView(picker);
        setNegativeButton(i.c(R.string.button_q_xiao), v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        setPositiveButton(i.c(R.string.button_q_ding), v -> {
            if (listener != null) {
                // Passes a copy, so later picks do not alter the set the listener received.
                listener.onSelected(new HashSet<>(selected));
            }
        });
    }

    private void select(String date) {
        if (singleSelect) {
            selected.clear();
        }
        selected.add(date);
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The dates in order, joined by ",".
     */
    public static String formatSelected(HashSet<String> dates) {
        // Plain string sorting gives date order here because the fixed-width yyyy-MM-dd form sorts
        // the same way as the dates do.
        List<String> sorted = new ArrayList<>(dates);
        java.util.Collections.sort(sorted);
        return android.text.TextUtils.join(",", sorted);
    }
}
