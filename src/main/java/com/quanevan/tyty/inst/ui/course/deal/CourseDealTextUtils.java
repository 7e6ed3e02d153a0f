/*
 * Static helpers for numeric EditTexts on the deal screens. countValue turns the field text into a
 * double and is the single reader behind both the button clicks and the enable check, so both
 * agree on what the field holds. addNumRangeWatcher wires plus and minus to rewrite the text, and
 * the watcher it adds re-runs setupCountButtons after every change, including the changes the
 * buttons make.
 */
package com.quanevan.tyty.inst.ui.course.deal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.tyty.common.customView.ColorFiltImageView;

/**
 * Number fields of the deal form: reading a count, reporting edits, and the plus/minus buttons
 * that keep a count within a range.
 */
public class CourseDealTextUtils {

    /**
     * The text is trimmed first, so a field holding only spaces counts as empty.
     */
    public static boolean isEmpty(TextView textView) {
        return textView.getText() == null || TextUtils.isEmpty(textView.getText().toString().trim());
    }

    /**
     * The field's number; empty or unreadable text counts as 0.
     */
    public static double countValue(EditText editText) {
        if (isEmpty(editText)) {
            return 0;
        }
        try {
            // Example: " 3.5" gives 3.5 and "abc" gives 0, so a bad entry behaves like an empty
            // one.
            return Double.parseDouble(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Every edit is reported: showMessage(text) while the field holds text, hideLoading() once it
     * is emptied.
     */
    public static TextWatcher addNumWatcher(final EditText editText, final DealListener listener) {
        TextWatcher watcher = new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isEmpty(editText)) {
                    listener.hideLoading();
                } else {
                    listener.showMessage(s.toString().trim());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        return watcher;
    }

    public static TextWatcher bindDealListener(EditText editText, DealListener listener) {
        return addNumWatcher(editText, listener);
    }

    /**
     * Minus and plus step the count by 1 within min..max; the returned watcher (already added)
     * turns each button off at its end of the range.
     */
    public static TextWatcher addNumRangeWatcher(final EditText editText, final double min, final double max,
                                                 View minusBtn, final ColorFiltImageView minusFlag,
                                                 View plusBtn, final ColorFiltImageView plusFlag) {
        // Each click clamps only its own step. With min 1, max 10 and an empty field, both minus
        // and plus write 1. A typed 12 is not clamped by typing; minus then turns it into 11.
        minusBtn.setOnClickListener(v -> editText.setText(formatCount(Math.max(min, countValue(editText) - 1))));
        plusBtn.setOnClickListener(v -> editText.setText(formatCount(Math.min(max, countValue(editText) + 1))));
        TextWatcher watcher = new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setupCountButtons(editText, min, max, minusBtn, minusFlag, plusBtn, plusFlag);
            }
        };
        editText.addTextChangedListener(watcher);
        // Called once directly so the buttons match the field's starting text before any edit.
        setupCountButtons(editText, min, max, minusBtn, minusFlag, plusBtn, plusFlag);
        return watcher;
    }

    /**
     * Enables minus while the count is above min and plus while it is below max; a disabled
     * button's flag is dimmed.
     */
    public static void setupCountButtons(EditText editText, double min, double max, View minusBtn, ColorFiltImageView minusFlag,
                                         View plusBtn, ColorFiltImageView plusFlag) {
        double count = countValue(editText);
        // The comparisons are strict: at count == min minus is off, and at count == max plus is
        // off. A typed 12 with max 10 turns plus off and leaves minus on.
        setButtonEnabled(minusBtn, minusFlag, count > min);
        setButtonEnabled(plusBtn, plusFlag, count < max);
    }

    private static void setButtonEnabled(View button, View flag, boolean enabled) {
        button.setEnabled(enabled);
        // Flags are optional; without one, only the button's enabled state changes.
        if (flag != null) {
            flag.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    private static String formatCount(double count) {
        // Whole numbers drop their fraction so the field reads "3" rather than "3.0"; 2.5 stays
        // "2.5".
        return count == Math.floor(count) ? String.valueOf((long) count) : String.valueOf(count);
    }

    /**
     * Leaves the two unused TextWatcher callbacks empty, so the watchers above override only
     * afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
