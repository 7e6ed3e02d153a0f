/*
 * Declares six search-target constants with no fields or methods.
 */
package com.quanevan.service.social.model;

public enum eSearchType {
    book,
    lesson,
    exam,
    word_book,
    student,
    the_class
}
