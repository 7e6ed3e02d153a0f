package com.quanevan.service.user;

/**
 * 学生类型
 */
public enum eStudentType {

    //	非课程学生已报名
    audition,
    //机构正式学生
    formal,
    //意向学生
    intended,
    //	非课程学生未报名
    accountCreated;

}
