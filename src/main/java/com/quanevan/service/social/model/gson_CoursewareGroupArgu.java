/*
 * Wraps one SCoursewareGroupArgu stored as given; a null argument leaves the field null.
 */
package com.quanevan.service.social.model;

public class gson_CoursewareGroupArgu {

    public SCoursewareGroupArgu CoursewareGroupArgu;

    public gson_CoursewareGroupArgu(SCoursewareGroupArgu coursewareGroupArgu) {
        this.CoursewareGroupArgu = coursewareGroupArgu;
    }
}
