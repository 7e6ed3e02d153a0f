/*
 * Single-value enum whose only constant, all, selects series courses.
 */
package com.quanevan.service.social.model.course;

public enum eObjectType {

    /**
     * 序列课
     */
    all,
}
