/*
 * Wraps a list of SCourseOrder entries in the shared BaseResponse envelope.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class SCourseOrderResponse extends BaseResponse {
    public List<com.quanevan.service.social.model.course.SCourseOrder> courses;
}
