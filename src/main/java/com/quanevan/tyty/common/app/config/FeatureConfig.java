/*
 * Course availability comes straight from the session's course-enabled check.
 */
package com.quanevan.tyty.common.app.config;

import com.quanevan.tyty.common.app.AppConfig;

public class FeatureConfig {
    public static boolean isCourseEnabled() {
        return AppConfig.AppSession.isCourseEnabled();
    }
}
