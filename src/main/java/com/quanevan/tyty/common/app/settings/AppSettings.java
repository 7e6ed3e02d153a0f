/*
 * Static switches here are read by name from AppConfig.featureConfig. The instance methods forward
 * to AppConfig's app type and education mode, so an instance carries no state and always gives
 * AppConfig's current answers.
 */
package com.quanevan.tyty.common.app.settings;

import com.quanevan.tyty.common.app.AppConfig;

/** App settings given to GlobalState at startup (AppConfig.getAppSettings()). */
public class AppSettings {

    /** Validity dates apply to every role, not only to members, when the institution says so. */
    public static boolean isValidityForAllRoles() {
        return AppConfig.featureConfig.flag("validityForAllRoles");
    }

    public static boolean isAiStudyEnabled() {
        return AppConfig.featureConfig.flag("aiStudy");
    }

    public String getAppType() {
        return AppConfig.getAppType();
    }

    public boolean isEduMode() {
        return AppConfig.isEduMode();
    }
}
