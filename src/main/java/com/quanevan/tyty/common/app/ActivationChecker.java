/*
 * Answers from the shared AppConfig session alone whether the logged-in user is a full, non-trial
 * account.
 */
package com.quanevan.tyty.common.app;

import android.content.Context;

/** An account is activated once it is logged in and not a trial account. */
public class ActivationChecker {
    public static boolean isActivated(Context context) {
        return AppConfig.AppSession.isLoggedIn() && !AppConfig.AppSession.isTrialUser();
    }
}
