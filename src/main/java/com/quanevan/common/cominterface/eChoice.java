/*
 * Two possible answers from a confirm dialog: the ok or the cancel button.
 */
package com.quanevan.common.cominterface;

/**
 * The button a user pressed in a confirm dialog.
 */
public enum eChoice {
    ok,
    cancel
}
