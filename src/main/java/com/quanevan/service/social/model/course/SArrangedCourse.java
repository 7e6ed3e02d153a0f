/*
 * Serializable record of a course arranged for a group. number and doneNumber are text while
 * studentNumber is an int, so only studentNumber can be used in arithmetic without parsing.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;

import java.io.Serializable;

/**
 * A course arranged for a group: lessons done out of number, as text.
 */
public class SArrangedCourse implements Serializable {

    public String id;
    public String title;
    public eCourseStatus status;
    public String number;
    public String doneNumber;
    public int studentNumber;
    /** How the course is given to the group, as it was arranged (offline, or a live type). */
    public eLectureType lectureType;
    public SGroupInfo group;
    /** Who teaches it to the group. */
    public SUser teacher;
}
