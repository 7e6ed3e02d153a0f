package com.quanevan.service.apppages.model;

/**
 * Client page an item belongs to. Separate from eMainModuleRoleType despite the shared names.
 */
public enum eMainItemRoleType {

    managementPage,//管理端

    teacherPage,//老师端

    studentPage,//学生端

    salerPage,//销售端

    ;
}
