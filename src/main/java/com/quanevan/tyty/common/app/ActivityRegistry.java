/*
 * Declares the hook through which the app module hands its activity classes to the shared routing
 * registry.
 */
package com.quanevan.tyty.common.app;

/**
 * Implemented by the app module: fills AppConfig.activityRegistry with the screens and launchers of
 * the build. registerLoginActivities picks the login screens for AppConfig.state.loginType.
 */
public interface ActivityRegistry {
    void registerActivities();

    void registerLoginActivities();
}
