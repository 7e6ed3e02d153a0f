/*
 * Prize management is decided solely by the session's manager check.
 */
package com.quanevan.tyty.common.app;

import android.content.Context;

public class PermissionCheck {
    public static boolean canManagePrizes(Context context) {
        return AppConfig.AppSession.isManager();
    }
}
