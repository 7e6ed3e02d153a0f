package com.quanevan.service.social.model;

/**
 * Kinds of locally kept work: assigned task, custom work or custom answer.
 */
public enum eLocalAgcType {
    AssignedTask,    // 布置的任务
    CustomTask,      // 自定义作品
    CustomAnswer,    // 自定义答案
}
