/*
 * Declares eight time-scope constants for filtering, with no behavior.
 */
package com.quanevan.service.social.model;

public enum eTimeScope {
    all,
    week,
    month,
    newest,//最新列表
    day,//表示一天
    lastmonth,//最近一个月
    lastWeek,
    custom
}
