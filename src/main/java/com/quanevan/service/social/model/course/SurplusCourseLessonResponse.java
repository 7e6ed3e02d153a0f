/*
 * Remaining-period response whose checks compare available against the warning threshold
 * criticalTime and the cutoff arrearsShutdownTime.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

/**
 * 剩余课时
 */
public class SurplusCourseLessonResponse extends BaseResponse {

    public int total;
    public int available;
    public int criticalTime;//临界时间
    public int arrearsShutdownTime;//关停直播课
    public int durationOfPrecharging;


    //是否禁止上直播课
    public boolean banUseLive() {
        return available <= arrearsShutdownTime;
    }

    //是否达到课时报警线
    public boolean warningLive() {
        return available < criticalTime;
    }

    //是否禁止排课  minute 排多久的课时
    public boolean banArrangeCourse(int minute) {
        // Example: available 100, criticalTime 30, arrearsShutdownTime 10 and minute 95 give
        // 100-95=5, which is at most 10, so scheduling is banned.
        return available < criticalTime || (available - minute) <= arrearsShutdownTime;
    }
}
