/*
 * Keeps one process-wide AppEnvironment: the static setDebug writes its debug flag, which starts
 * false, and current().isDebug() reads it back from the same instance.
 */
package com.quanevan;

/**
 * Build environment of the app: the debug flag is set by the splash screen before the globals are
 * initialised with current().
 */
public class AppEnvironment {

    private static final AppEnvironment instance = new AppEnvironment();

    private boolean debug;

    public static void setDebug(boolean debug) {
        instance.debug = debug;
    }

    public static AppEnvironment current() {
        return instance;
    }

    public boolean isDebug() {
        return debug;
    }
}
