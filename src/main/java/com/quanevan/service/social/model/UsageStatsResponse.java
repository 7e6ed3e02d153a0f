/*
 * Base response with six SUsageStat snapshots: today, this week, last week, this month, last month
 * and overall total.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class UsageStatsResponse extends BaseResponse {
    public SUsageStat today;
    public SUsageStat thisWeek;
    public SUsageStat lastWeek;
    public SUsageStat thisMonth;
    public SUsageStat lastMonth;
    public SUsageStat total;
}
