package com.quanevan.service.social.model.course;

/**
 * 作业点评记录状态
 */
public enum eRemarkType {

    /**
     * 未评
     */
    unevaluate,

    /**
     * 已评
     */
    evaluated,
}
