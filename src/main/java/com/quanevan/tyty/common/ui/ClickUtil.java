/*
 * Forwards to ClickGuard.canClick, so it shares the same 500 ms window and the same timestamp.
 */
package com.quanevan.tyty.common.ui;

/**
 * Same as ClickGuard.
 */
public class ClickUtil extends ClickGuard {

    public static boolean canClick() {
        return ClickGuard.canClick();
    }
}
