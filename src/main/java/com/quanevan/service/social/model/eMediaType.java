/*
 * Enum of three media kinds: story, show and book.
 */
package com.quanevan.service.social.model;

public enum eMediaType {
    story, show, book,
}
