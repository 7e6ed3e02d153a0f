/*
 * Remark origin; the declaration order matches the numeric codes listed below.
 */
package com.quanevan.service.social.model.remark;

//remarkSource 0 数据库初始化导入，1 后台管理员手动添加，2老师手动添加
public enum eRemarkSource {
    defaultRemark,
    adminRemark,
    teacherRemark
}
