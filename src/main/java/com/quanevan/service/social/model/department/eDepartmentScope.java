/*
 * Three scopes: all, a department, or a user.
 */
package com.quanevan.service.social.model.department;

public enum  eDepartmentScope {
    all,
    department,//部门
    user//用户
}
