/*
 * Holds one flavour switch, aiTaskHidden, which starts false and has no setter in this class, so
 * isAiTaskHidden() returns false.
 */
package com.quanevan;

/**
 * Switches fixed by the product flavour of this build.
 */
public class AppFlavor {

    /**
     * This flavour shows the AI task; the app config can still turn it off.
     */
    private static boolean aiTaskHidden = false;

    public static boolean isAiTaskHidden() {
        return aiTaskHidden;
    }
}
