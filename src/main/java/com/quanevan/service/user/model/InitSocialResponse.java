/*
 * Bundles today's assignment and lectures, a level test Remind, three feature flags, and the
 * annual report's title and URL.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.social.model.AssignmentResponse;
import com.quanevan.service.social.model.course.TodayLectureResponse;

public class InitSocialResponse extends BaseResponse {

    public AssignmentResponse todayAssignment;
    public TodayLectureResponse todayLectures;
    public Remind levelTest;
    public boolean hasHomemadeSpecial;
    public boolean hasTimeTable;
    public boolean hasAnnualReport;
    public String annualReportTitle;
    public String annualReportUrl;
}
