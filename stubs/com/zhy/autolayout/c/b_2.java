// Stand-in for AutoLayout (com.zhy.autolayout, obfuscated build): c.b_2 is AutoUtils, which turns sizes
// of the design (1920x1080 landscape, 1080x1920 on a portrait screen) into pixels of this screen.
package com.zhy.autolayout.c;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class b_2 {
    /**
     * Fixed here, unlike AutoLayout, which reads the design size from the app manifest's
     * meta-data.
     */
    private static final int DESIGN_LONG = 1920;
    private static final int DESIGN_SHORT = 1080;

    /** A design width in pixels of this screen's width. */
    public static int a(int designWidth) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int design = dm.widthPixels >= dm.heightPixels ? DESIGN_LONG : DESIGN_SHORT;
        return Math.round((float) designWidth * dm.widthPixels / design);
    }

    /** A design height in pixels of this screen's height. */
    public static int d(int designHeight) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int design = dm.widthPixels >= dm.heightPixels ? DESIGN_SHORT : DESIGN_LONG;
        return Math.round((float) designHeight * dm.heightPixels / design);
    }
}
