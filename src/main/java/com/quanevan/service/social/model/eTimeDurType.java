/*
 * Declares two time-span units, day and month, with no behavior.
 */
package com.quanevan.service.social.model;

public enum eTimeDurType {

    day,

    month

}
