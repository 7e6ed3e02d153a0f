/*
 * Response carrying SCourseArgu entries in a list named courseList.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class PurchasedCourseListResponse extends BaseResponse {
    public List<SCourseArgu> courseList;
}
