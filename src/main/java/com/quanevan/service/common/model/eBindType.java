/*
 * The constants are lower-case, so the path segment reads book or course.
 */
package com.quanevan.service.common.model;

/**
 * What a book is bound to (path segment of share/Bind/Book).
 */
public enum eBindType {
    book,
    course
}
