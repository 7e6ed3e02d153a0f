/*
 * A TextWatcher that, once attached, parses the whole field after each edit and rewrites the field
 * with the nearer bound when the number falls outside min..max. The builder setters only change
 * fields, so they can be called before or after attach.
 */
package com.quanevan.tyty.common.customView;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Keeps the number in a field within min..max: a value typed beyond a bound is replaced by the
 * bound (with a toast naming it, unless toasts are disabled).
 */
public class NumLimitBuilder implements TextWatcher {
    private final EditText field;
    private double min = 0;
    private double max = Double.MAX_VALUE;
    private boolean toastDisabled;

    protected NumLimitBuilder(EditText field) {
        this.field = field;
    }

    public static NumLimitBuilder create(EditText field) {
        return new NumLimitBuilder(field);
    }

    public NumLimitBuilder setMin(int min) {
        this.min = min;
        return this;
    }

    protected void setMinValue(double min) {
        this.min = min;
    }

    public NumLimitBuilder setMax(double max) {
        this.max = max;
        return this;
    }

    public NumLimitBuilder disableToast(boolean disabled) {
        this.toastDisabled = disabled;
        return this;
    }

    public NumLimitBuilder attach() {
        // Removing first keeps a second attach from adding the watcher twice.
        field.removeTextChangedListener(this);
        field.addTextChangedListener(this);
        return this;
    }

    public NumLimitBuilder build() {
        return attach();
    }

    @Override
    public void afterTextChanged(Editable s) {
        double value;
        try {
            value = Double.parseDouble(s.toString().trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text, such as a lone minus sign, stays as typed.
            return;
        }
        // For example, with min 0 and max 100, 150 becomes 100, -5 becomes 0 and 42 stays as it
        // is.
        double bound = value > max ? max : value < min ? min : value;
        if (bound != value) {
            // A whole bound is written without a fraction, so 100.0 becomes 100. The setText below
            // calls this method again, but the new value is within bounds, so nothing more
            // changes.
            String text = bound == Math.floor(bound) ? String.valueOf((long) bound) : String.valueOf(bound);
            field.setText(text);
            field.setSelection(text.length());
            if (!toastDisabled) {
                // The bounds print as Java prints doubles, for example 0.0 ~ 100.0.
                Toast.makeText(field.getContext(), min + " ~ " + max, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
