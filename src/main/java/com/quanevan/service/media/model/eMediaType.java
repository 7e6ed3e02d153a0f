/*
 * Media-type constants: all, plus one help category per user role.
 */
package com.quanevan.service.media.model;

public enum eMediaType {
    all,
    help_admin,
    help_teacher,
    help_student,
    help_headTeacher,
    help_groupEducator
}
