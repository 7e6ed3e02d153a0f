package com.quanevan.service.social.model;

/**
 * Notice kinds, each tied to the feature that sends it.
 */
public enum eNoticeType {
    levelTestTeacher, //级别测试通知未录入结果的老师
    levelTestStudent, //级别测试通知未完成测试的学生
    measureCenter, //试测中心通知
    classroomRemark,//课堂点评后的通知
    activity//发布活动的通知
}
