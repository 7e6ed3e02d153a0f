package com.quanevan.service.apppages.model;

/**
 * 预设项
 */
public enum ePreSetType {

    /**
     * Most base presets are followed by a sub_ variant, e.g. homework by sub_common_homework.
     * Names don't always match: course is followed by sub_common_arrange_course, and several sub_
     * entries have no base.
     */
    homework,//作业库
    sub_common_homework,//派发通用作业库
    evaluationCenter,//评测中心
    sub_common_evaluationCenter,//派发通用评测中心
    school_schedule,//教务排课
    sub_common_school_schedule,//教务日课表
    schedule,//老师日课表，销售日课表
    sub_common_schedule,//派发通用老师日课表
    course,//课程管理
    sub_common_arrange_course,//派发通用课程管理
    sub_common_lecture_remark,//派发通用听课与评价
    sub_common_course_progress,//派发通用课程进度
    sub_common_member_period,//派发通用套餐述职
    classesManage,//班级管理
    sub_common_classesManage,//派发通用班级管理
    studentCount,//学生人数
    sub_common_studentCount,//派发通用学生人数
    employeeCount,//员工人数
    sub_common_employeeCount,//派发通用员工人数
    cluesManage,//线索管理
    sub_common_cluesManage,//派发通用线索管理

    watermelon_buy_course, //定制-购买课程
    sub_watermelon_buy_course,//下发定制-购买课程
    watermelon_course_map, //定制-课程地图
    sub_watermelon_goto_subject,//下发定制-考题界面
    ;
}
