/*
 * Contract for items exposing a string ID so they can be matched across lists.
 */
package com.quanevan.common.cominterface;

/**
 * An item with a string identity, used to match items across lists.
 */
public interface Identifiable {
    String getID();
}
