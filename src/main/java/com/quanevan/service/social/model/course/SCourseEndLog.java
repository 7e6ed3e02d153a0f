/*
 * Three public fields set directly; dateCreated is kept as text and never parsed here.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;

/**
 * One entry of a course's end log: who ended or reopened the course, and when.
 */
public class SCourseEndLog implements Serializable {

    public String nickname;
    public String dateCreated;
    public boolean hasCourseEnd;
}
