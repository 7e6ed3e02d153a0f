// Stand-in for the skin library (solid.ren.skinlibrary, obfuscated build): c_2 builds shape drawables.
package solid.ren.skinlibrary.b;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class c_2 {
    /**
     * Rounded rectangle with a stroke. fillColor is used when fillColorString is null; the strings are
     * "#AARRGGBB"/"#RRGGBB" colours.
     */
    public static Drawable a(int strokeWidth, int cornerRadius, int fillColor, String strokeColor, String fillColorString) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(fillColorString != null ? Color.parseColor(fillColorString) : fillColor);
        if (strokeColor != null) {
            drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        }
        return drawable;
    }
}
