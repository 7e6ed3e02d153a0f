/*
 * Deleting a category is allowed only for session managers.
 */
package com.quanevan.tyty.common.app.permission;

import com.quanevan.tyty.common.app.AppConfig;

/** Category editing rights. */
public class Permission {
    public static boolean canDelete() {
        return AppConfig.AppSession.isManager();
    }
}
