/*
 * Wraps one TextView; limit installs a length filter and a text watcher that reports (max, length)
 * after every edit, then reports the current length once straight away. Calls can be chained from
 * with(field).
 */
package com.quanevan.tyty.common.customView;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Caps the length of a text field and reports the length after each change (and once at once).
 */
public class InputLengthWatcher {

    public interface LengthListener {
        void onLengthChanged(int max, int length);
    }

    protected final TextView field;

    protected InputLengthWatcher(TextView field) {
        this.field = field;
    }

    public static InputLengthWatcher with(TextView field) {
        return new InputLengthWatcher(field);
    }

    /**
     * At most max characters; the listener gets max and the current length.
     */
    public InputLengthWatcher limit(final int max, final LengthListener listener) {
        // Replaces every filter the field had; input beyond max characters is cut by LengthFilter.
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: max 20 and three characters typed gives onLengthChanged(20, 3).
                listener.onLengthChanged(max, s.length());
            }
        });
        // Reporting now lets a counter show text that was set before limit was called.
        listener.onLengthChanged(max, field.length());
        return this;
    }

    public InputLengthWatcher onLengthChanged(int max, LengthListener listener) {
        return limit(max, listener);
    }
}
