package com.quanevan.service.apppages.model;

/**
 * 定制配置的模块类型
 */
public enum eModuleType {

    /**
     * Names overlap with eMainModuleRoleType's broad groups, but the two enums are separate types.
     */
    student,//学生
    teacher,//老师
    manage,//管理
    teacherManage,//老师及管理
    all,//全部

    ;

}
