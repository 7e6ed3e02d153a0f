/*
 * Returns true only when an activity is given and AppConfig.AppSession reports a logged-in user; a
 * null activity always fails, and the caller decides what to do with false.
 */
package com.quanevan.tyty.inst.activity.cache;

import android.app.Activity;

import com.quanevan.tyty.common.app.AppConfig;

/**
 * Screens that need the signed-in user check here first: after the process was restored without
 * a session they cannot work and are closed.
 */
public class ActivityGuard {

    public static boolean check(Activity activity) {
        return activity != null && AppConfig.AppSession.isLoggedIn();
    }
}
