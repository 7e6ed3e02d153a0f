/*
 * Lists the role scopes a main-page module can target, from single roles to combined role sets,
 * and ends with four broad values.
 */
package com.quanevan.service.apppages.model;

public enum eMainModuleRoleType {

    saler,//销售

    teacherManage,//班主任或者全功能教务（老师+账号）

    studentPage,//学生端

    teacherPage,//老师端

    studentTeacherManage,//负责学生的老师或班主任，或者全功能教务（老师+账号）

    salerManage,

    salerHeadTeacherEducatorManage,//销售、班主任（教学老师）、教务主管

    headTeacherEducatorManage,//班主任（教学老师）、教务主管

    educatorManage,//教务主管



    salerHeadTeacherManage,//销售、班主任（教学老师）

    headTeacherManage,//班主任（教学老师）

    teacherSalerHeadTeacherEducatorManage,//老师、销售、班主任（教学老师）、教务老师


    teacherHeadTeacherEducatorManage,//老师、班主任（教学老师）、教务老师

    studentTeacherHeadTeacherEducatorManage,//班级里面的老师、负责学生的老师、班主任（教学老师）、教务老师


    /**
     * student, teacher, manage and all are separate constants; nothing in this enum links them to
     * the combined scopes above.
     */
    student,
    teacher,
    manage,
    all,





}
