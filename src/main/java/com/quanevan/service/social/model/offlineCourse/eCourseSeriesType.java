package com.quanevan.service.social.model.offlineCourse;

/**
 * Ordinals 0 and 1 match the codes listed below, so keep this order.
 */
public enum eCourseSeriesType {

    //0	SeriesCourse	系列课程类型
    //1	InterestingReading	趣味阅读类型
    seriesCourse,interestingReading;

}
