/*
 * Answers moment and notice rights from the session alone: managers or teachers may publish, and
 * any logged-in user may view details.
 */
package com.quanevan.tyty.common.app;

import android.content.Context;

/** Rights on moments and notices. */
public class UserRights {
    public static boolean canPublish(Context context) {
        return AppConfig.AppSession.isManager() || AppConfig.AppSession.isTeacher();
    }

    public static boolean canViewDetail(Context context) {
        return AppConfig.AppSession.isLoggedIn();
    }
}
