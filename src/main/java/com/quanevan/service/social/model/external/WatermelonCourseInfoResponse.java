/*
 * Response model pairing one course with the user's current lecture position, both held as public
 * fields over BaseResponse.
 */
package com.quanevan.service.social.model.external;

import com.quanevan.service.common.BaseResponse;

public class WatermelonCourseInfoResponse extends BaseResponse {
    /** 当前课程信息 */
    public WatermelonCourse currentCourse;
    /** 当前用户的学习进度 */
    public WatermelonLecture currentLecture;
}
