package com.quanevan.service.social.model.course;

/**
 * 课程列表排序
 */
public enum eAvailableOrder {

    /**
     * 课程包剩余课时排序;
     */
    availableOrder,
}
