/*
 * Workcell kinds; the deprecated constants stay declared so that existing names still resolve
 * through valueOf.
 */
package com.quanevan.service.social.model;

public enum eWorkcellType {

    /**
     * 计划排课
     */
    @Deprecated
    serial_system,
    /**
     * 课程训练（自定义排课）
    */
    serial,
    /**
     * 我的日程
     */
    plan,
    /**
     * 我的任务
     */
    custom,
    /**
     * 衍生任务
     */
    @Deprecated
    ymz_task,
    lesson,

}
