/*
 * Renaming a value would make valueOf throw on names that are already stored.
 */
package com.quanevan.service.user.model;

/**
 * The main screen mode of a campus user; stored by name and read back with valueOf.
 */
public enum eMainMode {
    manage,
    teach,
}
