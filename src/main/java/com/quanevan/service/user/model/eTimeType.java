/*
 * Sent by name; SUser.timeType holds it beside startDate, endDate and duration.
 */
package com.quanevan.service.user.model;

/**
 * How a user's validity is given: a number of active days (with eTimeDurType and duration) or a
 * fixed end date.
 */
public enum eTimeType {
    active_day,
    end,
}
