/*
 * Reads the extraModule switch by name through AppConfig.featureConfig's flag lookup.
 */
package com.quanevan.tyty.common.app.config;

import com.quanevan.tyty.common.app.AppConfig;

public class AppSwitches {
    /** Extra modules of the novelty main screen. */
    public static boolean isExtraModuleEnabled() {
        return AppConfig.featureConfig.flag("extraModule");
    }
}
