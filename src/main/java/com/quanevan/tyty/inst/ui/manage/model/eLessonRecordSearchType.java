/*
 * Kinds of lesson-record search criteria; only status makes a cell show status text.
 */
package com.quanevan.tyty.inst.ui.manage.model;

public enum eLessonRecordSearchType {
    course,
    group,
    teacher,
    status
}
