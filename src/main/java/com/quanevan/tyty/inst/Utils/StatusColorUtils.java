/*
 * Maps a homework status text to a colour value, checking the done group first and then the
 * not-submitted label.
 */
package com.quanevan.tyty.inst.Utils;

import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Text colour of a homework status label: done/checked/commented green, not submitted red, any
 * other (waiting) grey.
 */
public class StatusColorUtils {

    public static int getStatusColor(String status) {
        // A null status gets the default grey without reaching equals.
        if (status == null) {
            return i.a(R.color.ls_color_gray);
        }
        // Matching uses exact equals, so a status with extra spaces or a different case falls
        // through to grey.
        if (status.equals(i.c(R.string.description_ywc)) || status.equals(i.c(R.string.description_yjc)) || status.equals(i.c(R.string.description_ydp))) {
            return i.a(R.color.ls_new_color_green);
        }
        if (status.equals(i.c(R.string.description_wtj))) {
            return i.a(R.color.ls_new_color_red);
        }
        return i.a(R.color.ls_color_gray);
    }
}
