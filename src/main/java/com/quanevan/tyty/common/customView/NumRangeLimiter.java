/*
 * Adds a float setMin that stores the value through setMinValue and returns this subclass; an int
 * argument still selects the inherited setMin(int).
 */
package com.quanevan.tyty.common.customView;

import android.widget.EditText;

/**
 * NumLimitBuilder under the limit(field).setMin(float).setMax(max).build() spelling.
 */
public class NumRangeLimiter extends NumLimitBuilder {

    private NumRangeLimiter(EditText field) {
        super(field);
    }

    public static NumRangeLimiter limit(EditText field) {
        return new NumRangeLimiter(field);
    }

    public NumRangeLimiter setMin(float min) {
        setMinValue(min);
        return this;
    }
}
