/*
 * Achievement statistics split into six SAchvStat buckets: today, this week, last week, this
 * month, last month and total.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class AchvStatsResponse extends BaseResponse{

    public SAchvStat today;
    public SAchvStat thisMonth;
    public SAchvStat lastMonth;
    public SAchvStat thisWeek;
    public SAchvStat lastWeek;
    public SAchvStat total;

}
