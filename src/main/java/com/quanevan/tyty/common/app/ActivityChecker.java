/*
 * A null-tolerant check that an activity can still take UI work, for callbacks that may outlive
 * their screen.
 */
package com.quanevan.tyty.common.app;

import android.app.Activity;

public class ActivityChecker {
    /** True while the activity is neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
