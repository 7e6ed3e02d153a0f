/*
 * Response whose linkedData places one lecture in its hierarchy, giving the titles of the lecture,
 * course, series and unit and the ids of all four, every value held as a string.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;

public class CourseLessonInfoResponse extends BaseResponse implements Serializable {
    public CourseLessonInfo linkedData;

    /**
     * Returns the field as it is, so it may be null.
     */
    public CourseLessonInfo getLinkedData() {
        return linkedData;
    }

    public static class CourseLessonInfo {
        public String lectureTitle;
        public String courseTitle;
        public String seriesTitle;
        public String unitTitle;
        public String courseId;
        public String unitId;
        public String seriesId;
        public String lectureId;
    }
}
