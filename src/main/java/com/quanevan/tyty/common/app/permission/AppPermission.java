/*
 * Adding a user is allowed only when the session reports a manager.
 */
package com.quanevan.tyty.common.app.permission;

import com.quanevan.tyty.common.app.AppConfig;

/** Role checks of the portrait main screen. */
public class AppPermission {
    public static boolean canAddUser() {
        return AppConfig.AppSession.isManager();
    }
}
