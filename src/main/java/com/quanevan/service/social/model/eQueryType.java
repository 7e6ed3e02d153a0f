package com.quanevan.service.social.model;

/**
 * 榜单类型
 */
public enum eQueryType {

    all,// 全部
    groupMember,//班级成员
    noStudent,//非学生，一个班级的老师和管理员
    /**
     * noSaleAndStudent is narrower than noStudent because it also drops sales staff.
     */
    noSaleAndStudent,//非学生且非销售人员，班级下的管理员和助教老师
}
