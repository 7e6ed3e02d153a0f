/*
 * Both dates are strings, so their format is set by whoever fills them.
 */
package com.quanevan.service.user.model;

/**
 * Query of a user's usage time over a date range.
 */
public class SUserTimeArgu {
    public String userId;
    public String startDate;
    public String endDate;
}
