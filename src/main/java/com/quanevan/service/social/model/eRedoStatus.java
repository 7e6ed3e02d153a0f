/*
 * Declares three plain redo-state constants with no fields or methods.
 */
package com.quanevan.service.social.model;

public enum eRedoStatus {
    none,
    redo,
    done
}
