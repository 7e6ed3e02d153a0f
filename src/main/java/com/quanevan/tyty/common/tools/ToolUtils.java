/*
 * Delegates to BookItemViewUtil.isTablet, which counts screens of the large or xlarge size class.
 */
package com.quanevan.tyty.common.tools;

import android.content.Context;

import com.quanevan.tyty.common.ui.BookItemViewUtil;

/**
 * Device checks.
 */
public class ToolUtils {

    /**
     * Tablet-sized screens.
     */
    public static boolean isLargeScreen(Context context) {
        return BookItemViewUtil.isTablet(context);
    }
}
