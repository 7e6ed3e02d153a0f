/*
 * Exposes the AppConfig display and session objects under shorter field names. It keeps an
 * environment object set by init, null until then and replaced on each call, and derives the group
 * type from AppConfig.isNonFinance.
 */
package com.quanevan.tyty.common.app;

/**
 * Older names of the app state used by the kids flavour: app is AppConfig.DisplayConfig and user
 * is AppConfig.AppSession.
 */
public class Globals {
    public static final AppConfig.Display app = AppConfig.DisplayConfig;
    public static final AppConfig.Session user = AppConfig.AppSession;

    private static Object environment;

    /** Keeps the environment (debug or release) the app was started with. */
    public static void init(Object env) {
        environment = env;
    }

    public static Object getEnvironment() {
        return environment;
    }

    /** Group type used by the group list requests. */
    public static String getGroupType() {
        return AppConfig.isNonFinance() ? "department" : "class";
    }
}
