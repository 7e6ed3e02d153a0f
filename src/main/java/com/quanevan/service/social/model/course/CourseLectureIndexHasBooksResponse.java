/*
 * Response carrying a list of Integer indexes, boxed so a List can hold them.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CourseLectureIndexHasBooksResponse extends BaseResponse {
    //第几次上课下标
    public List<Integer> days;

}
