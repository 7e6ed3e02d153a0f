/*
 * Holds one SCourseOrderArgu in the public field CoursePericeArgu, set by the constructor.
 */
package com.quanevan.service.social.model.course;

public class gson_CourseOrderArgu {

    public SCourseOrderArgu CoursePericeArgu;

    public gson_CourseOrderArgu(SCourseOrderArgu CoursePericeArgu)
    {
        this.CoursePericeArgu = CoursePericeArgu;
    }

}
