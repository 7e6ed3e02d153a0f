/*
 * Builds a filled GradientDrawable that uses one corner radius for all four corners.
 */
package com.quanevan.tyty.common.customView.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * A rounded rectangle of a skin colour and a given size.
 */
public class RoundCornerDrawable {

    /**
     * colorRes is a colour resource id; width, height and radius in pixels.
     */
    public static Drawable create(int colorRes, int width, int height, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solid.ren.skinlibrary.b.i.a(colorRes));
        // The size becomes the drawable's intrinsic width and height, which a view uses when it
        // wraps its content; the bounds a view sets still decide the size it is drawn at.
        drawable.setSize(width, height);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
