package com.quanevan.service.social.model;

/**
 * Roles within a group; groupUGC tags shared works, not a person.
 */
public enum eGroupRole {
    groupAdmin,        // 管理员
    groupMember,    // 成员
    groupTeacher,   // 老师
    groupUGC,       // 用户UGC分享的作品标签
    groupGuest,     //客座老师
    groupTrial,     //试听班
    groupHeadTeacher, // 级主任
    groupEducator, //教务
    saler //销售
}
