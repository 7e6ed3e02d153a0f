/*
 * Holds one SCourseEndArgu in a package-private field set only by the constructor.
 */
package com.quanevan.service.social.model.course;

public class gson_CourseEndArgu {

    SCourseEndArgu CourseEndArgu;

    public gson_CourseEndArgu(SCourseEndArgu courseEndArgu) {
        CourseEndArgu = courseEndArgu;
    }
}
