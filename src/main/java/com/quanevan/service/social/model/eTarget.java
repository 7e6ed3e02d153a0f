package com.quanevan.service.social.model;

/**
 * 移动目标，公共区 或 学生追踪页
 */
public enum eTarget {
    /**
     * Move destination: the shared pool or a student's tracer page.
     */
    pool,
    tracer;
}
