/*
 * Adds a list of SRefundCourse entries to BaseResponse; the list is null until filled.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

/**
 * The courses of a student that can be refunded.
 */
public class RefundCourseResponse extends BaseResponse {
    public List<SRefundCourse> courses;
}
