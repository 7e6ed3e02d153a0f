/*
 * Returns a new GradientDrawable on every call, filled with one solid colour and the same radius
 * on all four corners.
 */
package com.quanevan.tyty.common.tools;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawables made in code.
 */
public class DrawableUtils {

    /**
     * A rectangle filled with color, corners rounded by radius pixels.
     */
    public static GradientDrawable createRoundRect(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
