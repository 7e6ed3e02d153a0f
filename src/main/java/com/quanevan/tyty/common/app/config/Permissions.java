/*
 * The course management right passes through the session's canManageCourse check unchanged.
 */
package com.quanevan.tyty.common.app.config;

import com.quanevan.tyty.common.app.AppConfig;

public class Permissions {
    public static boolean canManageCourses() {
        return AppConfig.AppSession.canManageCourse();
    }
}
