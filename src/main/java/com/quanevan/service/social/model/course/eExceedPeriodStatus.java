/*
 * Exceeded-period state: nothing exceeded, exceeded but unhandled, or handled by a teacher.
 */
package com.quanevan.service.social.model.course;

public enum eExceedPeriodStatus {

    /**
     *没有超的状态
     */
    noExceed,

    /**
     * 未处理的超课
     */
    unHandle,

    /**
     * 老师已处理的超课
     */
    handle,
}
