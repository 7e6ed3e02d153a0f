package com.quanevan.tyty.common.app;

/** Short names of the AppConfig objects used by the portrait screens. */
public class AppGlobals {
    public static final AppConfig.Session appSession = AppConfig.AppSession;
    public static final AppConfig.Session role = AppConfig.AppSession;
    public static final AppConfig.Session userInfo = AppConfig.AppSession;
    public static final AppConfig.State appState = AppConfig.AppState;
    public static final AppConfig.Display displayConfig = AppConfig.DisplayConfig;
    public static final AppConfig.Managers managers = AppConfig.managers;
    public static final AppConfig.Sounds soundEffects = AppConfig.clickSound;

    /** Disguise mode hides prices and points in restricted sessions. */
    public static boolean isDisguiseHidden() {
        return AppConfig.AppSession.isRestricted();
    }
}
