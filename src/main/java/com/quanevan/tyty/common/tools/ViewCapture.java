/*
 * Adds saveToFile, another name that calls the inherited ScreenshotHelper.capture.
 */
package com.quanevan.tyty.common.tools;

import android.view.View;

/**
 * Same as ScreenshotHelper.
 */
public class ViewCapture extends ScreenshotHelper {

    public static String saveToFile(View view) {
        return capture(view);
    }
}
