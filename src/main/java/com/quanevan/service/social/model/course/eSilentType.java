/*
 * Mute toggle value with exactly two states, on and off.
 */
package com.quanevan.service.social.model.course;

public enum eSilentType {

    /**
     * 静音开
     */
    on,

    /**
     * 静音关
     */
    off,
}
