/*
 * Each switch of the landscape course page is a single session check, with two exceptions. Live
 * charge mode needs both the live version and the charge module. My-course is shown unless the
 * session hides it.
 */
package com.quanevan.tyty.common.app.feature;

import com.quanevan.tyty.common.app.AppConfig;

/** Switches of the landscape course page. */
public class FeatureSwitches {
    public static boolean isLiveChargeMode() {
        return AppConfig.AppSession.isLiveVersion() && AppConfig.AppSession.hasChargeModule();
    }

    public static boolean isMyCourseEnabled() {
        return !AppConfig.AppSession.hideMyCourse();
    }

    public static boolean isCourseManageEnabled() {
        return AppConfig.AppSession.canManageCourse();
    }

    public static boolean isTimetableAdmin() {
        return AppConfig.AppSession.isManager();
    }

    public static boolean isScheduleEnabled() {
        return AppConfig.AppSession.canArrangeCourse();
    }
}
