/*
 * Wraps a TextView and, on attach, gives it a numeric keyboard and a key listener that accepts
 * only the digits 0 to 9, so a sign or a decimal point cannot be typed. with and limit are the
 * same call, and so are attach and build.
 */
package com.quanevan.tyty.common.customView;

import android.text.InputType;
import android.widget.TextView;

/**
 * Limits an input field to whole numbers: with(field).attach() or limit(field).build().
 */
public class NumEditLimiter {

    private final TextView field;

    private NumEditLimiter(TextView field) {
        this.field = field;
    }

    public static NumEditLimiter with(TextView field) {
        return new NumEditLimiter(field);
    }

    public static NumEditLimiter limit(TextView field) {
        return with(field);
    }

    /**
     * Sets the number keyboard and lets only digits in.
     */
    public NumEditLimiter attach() {
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789"));
        return this;
    }

    public NumEditLimiter build() {
        return attach();
    }
}
