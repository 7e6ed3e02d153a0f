/*
 * The class management right equals the session's manager check.
 */
package com.quanevan.tyty.common.app.role;

import com.quanevan.tyty.common.app.AppConfig;

public class RolePermissions {
    public static boolean canManageClass() {
        return AppConfig.AppSession.isManager();
    }
}
