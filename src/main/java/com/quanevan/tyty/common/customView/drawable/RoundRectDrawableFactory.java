/*
 * Builds a filled GradientDrawable whose four corners take separate radii; it sets no intrinsic
 * size.
 */
package com.quanevan.tyty.common.customView.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Rectangles of a skin colour with each corner rounded on its own.
 */
public class RoundRectDrawableFactory {

    /**
     * colorRes is a colour resource id; radii in pixels, clockwise from the top left.
     */
    public static Drawable create(int colorRes, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solid.ren.skinlibrary.b.i.a(colorRes));
        // GradientDrawable takes eight values, an x and a y radius for each corner in the order
        // top-left, top-right, bottom-right, bottom-left; repeating each radius makes every corner
        // a circular arc.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}
