/*
 * Reads the extraFeature and courseMarket switches by name from AppConfig.featureConfig, so both
 * follow whatever config that object last received.
 */
package com.quanevan.tyty.common.app.settings;

import com.quanevan.tyty.common.app.AppConfig;

/** Switches of the main menu, read from the institution config. */
public class FeatureSettings {
    public static boolean isExtraFeatureEnabled() {
        return AppConfig.featureConfig.flag("extraFeature");
    }

    public static boolean isCourseMarketEnabled() {
        return AppConfig.featureConfig.flag("courseMarket");
    }
}
