/*
 * Holds the current mode in one static field that starts as landscape; setPortrait(true) makes it
 * portrait, setPortrait(false) makes it landscape again, and current() and isPortrait() read that
 * field.
 */
package com.quanevan;

/**
 * Screen layout mode of the app, set once by the splash screen from the device orientation.
 * PortChooser and the app config read the current mode.
 */
public enum ScreenMode {
    landscape,
    portrait;

    private static ScreenMode current = landscape;

    public static void setPortrait(boolean portrait) {
        current = portrait ? ScreenMode.portrait : landscape;
    }

    public static ScreenMode current() {
        return current;
    }

    public static boolean isPortrait() {
        return current == ScreenMode.portrait;
    }
}
