/*
 * Combines session answers for the course pages. An admin teacher must be both teacher and admin.
 * Live times are shown to managers or salers. The other two checks pass single session answers
 * through.
 */
package com.quanevan.tyty.common.app.role;

import com.quanevan.tyty.common.app.AppConfig;

/** Role checks of the course pages; all read AppConfig.AppSession. */
public class UserRole {
    public static boolean isInstManager() {
        return AppConfig.AppSession.isManager();
    }

    public static boolean isAdminTeacher() {
        return AppConfig.AppSession.isTeacher() && AppConfig.AppSession.isAdmin();
    }

    public static boolean canShowLiveTime() {
        return AppConfig.AppSession.isManager() || AppConfig.AppSession.isSaler();
    }

    public static boolean isTeacher() {
        return AppConfig.AppSession.isTeacher();
    }
}
