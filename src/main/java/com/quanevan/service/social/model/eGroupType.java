package com.quanevan.service.social.model;

/**
 * Group kinds; undefined is declared first, so its ordinal is 0.
 */
public enum eGroupType {
    undefined, // 未定义
    group, // 班级
    inst_class, // 校聊天群组
    institution // 机构群组
}
