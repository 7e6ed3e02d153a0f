/*
 * Forwards keyboard hiding to KeyboardUtils, which holds the actual logic.
 */
package com.quanevan.tyty.inst.Utils;

import android.view.View;

/**
 * Same as KeyboardUtils.
 */
public class InputUtils {

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
