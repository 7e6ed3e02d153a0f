package com.quanevan.tyty.common.app;

import android.content.Context;

/** Role checks of the homework pages. */
public class AppPermission {
    public static boolean isTeacher(Context context) {
        return AppConfig.AppSession.isTeacher() || AppConfig.AppSession.isManager();
    }
}
