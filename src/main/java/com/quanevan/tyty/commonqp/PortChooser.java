/*
 * Every method ends in one of the two choose overloads, which read ScreenMode.isPortrait at each
 * call. The answer therefore follows the current mode, not the mode in effect when a screen was
 * built. The other names are aliases that let call sites read by purpose.
 */
package com.quanevan.tyty.commonqp;

import com.quanevan.ScreenMode;

/**
 * Picks the landscape or the portrait variant (a resource id, an activity class ...) by the
 * current ScreenMode.
 */
public class PortChooser {

    public static int choose(int landscape, int portrait) {
        return ScreenMode.isPortrait() ? portrait : landscape;
    }

    /**
     * Generic form for classes and other objects; int arguments resolve to the int overload and
     * are not boxed.
     */
    public static <T> T choose(T landscape, T portrait) {
        return ScreenMode.isPortrait() ? portrait : landscape;
    }

    public static int chooseResource(int landscape, int portrait) { return choose(landscape, portrait); }

    public static int chooseBackgroundResource(int landscape, int portrait) { return choose(landscape, portrait); }

    public static int chooseLayout(int landscape, int portrait) { return choose(landscape, portrait); }

    public static int select(int landscape, int portrait) { return choose(landscape, portrait); }

    public static <T> T chooseActivity(T landscape, T portrait) { return choose(landscape, portrait); }

    public static <T> T chooseActivityClass(T landscape, T portrait) { return choose(landscape, portrait); }

    public static <T> T chooseClass(T landscape, T portrait) { return choose(landscape, portrait); }
}
