/*
 * Five constants; each name must match its counterpart in the apppages enum.
 */
package com.quanevan.service.common.model;

/**
 * Module of the customised app pages; same names as apppages.model.eModuleType.
 */
public enum eModuleType {
    student,
    teacher,
    manage,
    teacherManage,
    all
}
