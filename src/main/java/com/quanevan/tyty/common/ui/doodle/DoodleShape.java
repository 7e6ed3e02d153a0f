/*
 * Constant names are lowercase, so name() and valueOf use these exact strings.
 */
package com.quanevan.tyty.common.ui.doodle;

/**
 * Shapes the board's shape tool draws between the touch-down and touch-up points.
 */
public enum DoodleShape {
    line,
    rect,
    oval
}
