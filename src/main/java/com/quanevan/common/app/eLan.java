/*
 * Two-value language setting for the app: Chinese (ch) or English (en).
 */
package com.quanevan.common.app;

/**
 * App language: Chinese or English.
 */
public enum eLan {
    ch,
    en
}
