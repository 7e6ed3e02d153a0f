/*
 * Holds one SArrangedCourse in a public field set by the constructor.
 */
package com.quanevan.service.social.model.course;

public class gson_ArrangedCourse {

    public SArrangedCourse arrangedCourse;

    public gson_ArrangedCourse(SArrangedCourse arrangedCourse)
    {
        this.arrangedCourse = arrangedCourse;
    }

}
