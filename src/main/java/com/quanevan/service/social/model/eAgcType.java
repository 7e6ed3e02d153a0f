package com.quanevan.service.social.model;

/**
 * Kinds of user work, from practice sheets to combined works.
 */
public enum eAgcType {
    practice,        // 练习单
    music_score,     // 乐谱
    tutorial,        // 教学单
    common,         // 普通作品
    combined,       // 组合作品
}
