/*
 * Keeps two process-wide values behind static setters and getters: the enterprise-training flag,
 * false until set, and the app settings object, null until set and stored as a plain Object, so
 * readers must cast it.
 */
package com.quanevan;

/**
 * Process-wide state set during bootstrap: the industry mode (education or enterprise training)
 * and the settings object of the app config.
 */
public class GlobalState {

    private static boolean enterpriseTraining;
    private static Object appSettings;

    public static void setEnterpriseTraining(boolean enterpriseTraining) {
        GlobalState.enterpriseTraining = enterpriseTraining;
    }

    public static boolean isEnterpriseTraining() {
        return enterpriseTraining;
    }

    public static void setAppSettings(Object appSettings) {
        GlobalState.appSettings = appSettings;
    }

    public static Object getAppSettings() {
        return appSettings;
    }
}
