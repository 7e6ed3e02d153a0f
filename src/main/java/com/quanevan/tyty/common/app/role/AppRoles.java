/*
 * All three class management answers reduce to the same session manager check, so the title, the
 * teacher tab and full class access always go together.
 */
package com.quanevan.tyty.common.app.role;

import com.quanevan.tyty.common.app.AppConfig;

/** Role answers of the class management page. */
public class AppRoles {
    public static boolean useClassesManageTitle() {
        return AppConfig.AppSession.isManager();
    }

    public static boolean showTeacherTab() {
        return AppConfig.AppSession.isManager();
    }

    public static boolean canManageAllClasses() {
        return AppConfig.AppSession.isManager();
    }
}
