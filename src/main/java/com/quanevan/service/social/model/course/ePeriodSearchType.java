package com.quanevan.service.social.model.course;

/**
 * Chooses whether period records are searched by student or by teacher.
 */
public enum ePeriodSearchType {

    /**
     * 按照 学生 搜索
     */
    user,

    /**
     * 按照 老师 搜索
     */
    group,
}
