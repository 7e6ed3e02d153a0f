package com.quanevan.service.social.model;

/**
 * Event types recorded in the intention log.
 */
public enum eLogIntentionType {
    addUser, // 注册
    updatePeriod, // 修改剩余课时
    buyCourse, // 用户购买课程
    dropCourse, // 删除用户课程
    addClass, // 添加班级
    removeClass, // 移除班级
    buyPeriod, // 购买课时
}
