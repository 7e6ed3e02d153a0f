/*
 * A teacher's role in a lecture: none, lecturer or assistant.
 */
package com.quanevan.service.social.model.course;

public enum eTeacherType {

    /**
     * 没关系
     */
    none,

    /**
     * 主讲
     */
    lecturer,

    /**
     * 助教
     */
    assistant,

}
