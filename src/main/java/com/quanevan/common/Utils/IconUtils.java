/*
 * Maps an empty-list code to a drawable id; only code 101 yields a picture, and any other code
 * returns 0.
 */
package com.quanevan.common.Utils;

import com.quanevan.common.R;

/**
 * Pictures of empty lists by code; 101 is "no classes". Unknown codes give 0 (no picture).
 */
public class IconUtils {
    public static int getIcon(int code) {
        return code == 101 ? R.drawable.ls_class_placeholder_img_portrait : 0;
    }
}
