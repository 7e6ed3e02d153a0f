/*
 * Debounces taps across the whole app: canClick compares the boot-relative clock with one static
 * timestamp shared by every caller. A rejected tap does not move the window.
 */
package com.quanevan.tyty.common.ui;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click counts only when 500 ms have passed since the last counted one.
 */
public class ClickGuard {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // For example, if a click is counted at 1000 ms, a tap at 1400 ms is dropped and a tap at
        // 1500 ms counts.
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
