/*
 * Two-value enum that selects how the receivers of a task are grouped.
 */
package com.quanevan.service.social.model;

public enum eAssignType {
    group,        // 以班级的形式给学生布置任务
    person,     // 给个人布置任务
}
