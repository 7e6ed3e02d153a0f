/*
 * Response whose data links a lecture id to a global classroom id and a classroom name.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

public class LectureClassroomResponse extends BaseResponse{

    public LectureClassroom data;

    public static class LectureClassroom{
        public String lectureId;
        public String globalClassroomId;
        public String classRoomName;
    }



}
