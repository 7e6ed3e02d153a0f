/*
 * configureWindow replaces the whole soft-input mode, so any state flags set earlier on the window
 * are dropped.
 */
package com.quanevan.tyty.common.ui.doodle.util;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings of full-screen pages.
 */
public class WindowUtils {

    /**
     * Keeps the soft keyboard from covering the content: the window resizes when it opens.
     */
    public static void configureWindow(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
