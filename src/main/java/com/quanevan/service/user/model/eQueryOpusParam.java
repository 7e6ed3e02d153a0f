/*
 * Renaming a value changes the name that is sent.
 */
package com.quanevan.service.user.model;

/**
 * Which opuses to list; sent by name.
 */
public enum eQueryOpusParam {
    all,
    mine,
}
