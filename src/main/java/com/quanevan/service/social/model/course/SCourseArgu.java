/*
 * Serializable course record with public fields. coursePrices holds its CoursePrice tiers, and
 * number is text, so it needs parsing before any arithmetic.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;
import java.util.List;

/**
 * A course: its lesson count (number, as text), lecture and open type and its price tiers.
 */
public class SCourseArgu implements Serializable {

    public String id;
    public String title;
    public String number;
    public String snapshotUrl;
    public eLectureType lectureType;
    public eCourseOpenType openType;
    public List<CoursePrice> coursePrices;
}
