package com.quanevan.service.social.model;

/**
 * Activation filter; inWeek is a time window, not a state.
 */
public enum eQueryActiveType {
    all,        // 全部
    notActive,        // 已注册未激活
    inUse,        // 正在使用中
    overdue,        // 已过期
    inWeek,        // 1周内
}
