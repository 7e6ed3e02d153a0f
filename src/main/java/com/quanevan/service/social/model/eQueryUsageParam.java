package com.quanevan.service.social.model;

public enum eQueryUsageParam {
    all,
    day,
    week,
    month,
    /**
     * clientLastWeek spans the last 7 days, so it includes days of the current week.
     */
    clientLastWeek, // 客户端是 【包含本周的数据】 近7天 本周
    clientLastMonth,
}
