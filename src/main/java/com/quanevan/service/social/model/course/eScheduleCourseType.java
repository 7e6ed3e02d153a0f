package com.quanevan.service.social.model.course;

/**
 * Compare with eArrangeTimeType, whose once and calendar kinds cover the same two cases.
 */
public enum eScheduleCourseType {
        /**
         *
         * 代表 一次性 排课
         */
        Regular,
        /**
         * 代表 自定义
         */
        Calendar;
}
