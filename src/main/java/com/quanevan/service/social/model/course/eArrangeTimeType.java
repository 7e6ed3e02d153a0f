package com.quanevan.service.social.model.course;

/**
 * once and calendar stand apart from the three repeating cycle kinds.
 */
public enum eArrangeTimeType {

    /**
     * 一次性排课
     */
    once,

    /**
     * 每日排课
     */
    cycle_day,

    /**
     * 每周排课
     */
    cycle_week,

    /**
     * 每月排课
     */
    cycle_month,


    /**
     * 代表 自定义
     */

    calendar,
}
