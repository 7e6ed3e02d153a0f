/*
 * Two search-clue scopes as plain constants; valueOf on any other name throws.
 */
package com.quanevan.service.social.model;

public enum eSearchClueType {
    mine,
    all,
}
