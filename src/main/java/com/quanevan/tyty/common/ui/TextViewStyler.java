/*
 * A thin static entry point that passes the whole array to BookItemViewUtil.applyStyles unchanged.
 */
package com.quanevan.tyty.common.ui;

import android.widget.TextView;

/**
 * Same as BookItemViewUtil.applyStyles.
 */
public class TextViewStyler {

    public static void apply(TextView[] views) {
        BookItemViewUtil.applyStyles(views);
    }
}
