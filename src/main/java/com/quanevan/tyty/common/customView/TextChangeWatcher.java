/*
 * Subclass of InputLengthWatcher that adds nothing; its private constructor makes watch the only
 * way to create one.
 */
package com.quanevan.tyty.common.customView;

import android.widget.TextView;

/**
 * Same as InputLengthWatcher.
 */
public class TextChangeWatcher extends InputLengthWatcher {

    private TextChangeWatcher(TextView field) {
        super(field);
    }

    public static TextChangeWatcher watch(TextView field) {
        return new TextChangeWatcher(field);
    }
}
