package com.quanevan.service.social.model;

/**
 * Group query filters; pseudo and the role combinations list virtual classes.
 */
public enum eGroupQueryType {
    all, // 全部教室
    groupTeacher, // 本班级所有老师
    notInClassUsers,
    mine, // 我加入的班级
    friend, // 所有好友
    pseudo, // 虚拟班级列表
    adminAndTeacher, // 管理员和老师组成的虚拟班级
    groupTrial, // 试听班级
    groupMember,
    adminAndTeacherAndStudent, //管理员、老师和学生组成的虚拟班级
}
