/*
 * Two-value enum separating personal courseware folders from school folders.
 */
package com.quanevan.service.social.model;

/**
 * 课件的分组，按个人，群组
 */

public enum eCoursewareGroupType {
    myFolder,
    schoolFolder,

}
