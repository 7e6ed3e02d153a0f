/*
 * Response with one SLecture and two separate SUserLecture lists, lectureUsers and
 * hideLectureUsers.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class LectureUsersResponse extends BaseResponse {
    public List<SUserLecture> lectureUsers;
    public List<SUserLecture> hideLectureUsers;
    public SLecture lecture;
}
