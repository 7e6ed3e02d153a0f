package com.quanevan.service.social.model;

/**
 * 点点读中的是 exercises
 * <p>
 * 老师任务中的是 task
 */
public enum eChannel {
    exercises,
    task
}
