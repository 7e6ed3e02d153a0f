/*
 * Filter on whether a course is bound: unbound, bound, or both.
 */
package com.quanevan.service.social.model.course;

public enum eBindStatus {

    /**
     * 未绑课
     */
    unbind,

    /**
     * 已绑课
     */
    bind,

    /**
     * 全部
     */
    all,
}
