/*
 * Two token kinds, told apart only by their names.
 */
package com.quanevan.service.user.model;

/**
 * Kind of login token the server issued.
 */
public enum eTokenType {
    username,
    username2,
}
