/*
 * Paged response holding a start position, a count and the list of SLecture items.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class TodayLectureResponse extends BaseResponse {
    public int startPos;
    public int count;
    public List<SLecture> lectures;
}
