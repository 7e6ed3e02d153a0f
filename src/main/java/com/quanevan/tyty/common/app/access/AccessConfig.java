/*
 * Full homework access is granted to session managers, or whenever AppConfig reports a platform
 * user.
 */
package com.quanevan.tyty.common.app.access;

import com.quanevan.tyty.common.app.AppConfig;

public class AccessConfig {
    /** Managers and platform users see every group's homework. */
    public static boolean hasFullAccess() {
        return AppConfig.AppSession.isManager() || AppConfig.isPlatformUser();
    }
}
