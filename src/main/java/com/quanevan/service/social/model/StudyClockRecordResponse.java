/*
 * Base response carrying one SToday record, an array of date strings and four integer study
 * totals.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class StudyClockRecordResponse extends BaseResponse {
    public SToday today;
    public String[] dates;

    public int learnTimeDur ,learnDays,totalLessons,totalAgcNum;
}
