/*
 * isValidClick delegates to the inherited canClick, so it shares ClickGuard's window and
 * timestamp.
 */
package com.quanevan.tyty.common.ui;

/**
 * Same as ClickGuard.
 */
public class ClickUtils extends ClickGuard {

    public static boolean isValidClick() {
        return canClick();
    }
}
