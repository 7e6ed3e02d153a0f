/*
 * Live availability is read straight from the current session's live-enabled check.
 */
package com.quanevan.tyty.common.app.config;

import com.quanevan.tyty.common.app.AppConfig;

public class FeatureSwitch {
    public static boolean liveEnabled() {
        return AppConfig.AppSession.isLiveEnabled();
    }
}
