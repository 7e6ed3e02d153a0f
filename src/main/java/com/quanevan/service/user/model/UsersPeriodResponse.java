/*
 * Holds a list of SUserClassPeriod records beside integer counters for totals, paging position and
 * per-status tallies. It has no logic.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class UsersPeriodResponse extends BaseResponse {

    public int total;
    public int count;
    public int startPos;
    public int activated;
    public int expired;
    public int trialing;
    public int unactivated;
    public int transferredByAdmin;
    public int transferred;
    public int auditioned;

    public List<SUserClassPeriod> userClassPeriods;
}
