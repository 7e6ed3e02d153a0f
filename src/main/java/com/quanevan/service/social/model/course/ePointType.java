package com.quanevan.service.social.model.course;

/**
 * 课时 变化类型
 */
public enum ePointType {

    /**
     * 加
     */
    plus,

    /**
     * 减
     */
    minus,
}
