/*
 * Two ways a book item opens: Play or Listen.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * How a book item opens: played as pictures with sound, or listened to.
 */
public enum eBVShowType {
    Play,
    Listen
}
