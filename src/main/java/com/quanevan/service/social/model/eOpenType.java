/*
 * Two-value enum of open types named only by numbered constants.
 */
package com.quanevan.service.social.model;

public enum eOpenType {
    open_1,
    open_2,
}
