/*
 * Response carrying one LectureRemarkContent as record beside BaseResponse fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

public class LectureRemarkDetailResponse extends BaseResponse{
    public LectureRemarkContent record;
}
