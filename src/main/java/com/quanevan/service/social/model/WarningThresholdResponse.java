/*
 * Base response with four string fields for remaining days, the period and day warning values, and
 * class hours.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class WarningThresholdResponse extends BaseResponse {
    public String remainDays;
    public String coursePeriodWarnValue;
    public String classHour;
    public String courseDayWarnValue;
}
