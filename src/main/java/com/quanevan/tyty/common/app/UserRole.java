/*
 * Managers or teachers of the current session may publish courses.
 */
package com.quanevan.tyty.common.app;

/** Course publishing right. */
public class UserRole {
    public static boolean canPublishCourse() {
        return AppConfig.AppSession.isManager() || AppConfig.AppSession.isTeacher();
    }
}
