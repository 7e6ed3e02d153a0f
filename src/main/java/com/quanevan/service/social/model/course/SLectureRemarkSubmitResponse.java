/*
 * Adds the evaluateUser map of string pairs to the shared BaseResponse envelope.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.Map;

public class SLectureRemarkSubmitResponse extends BaseResponse {
    public Map<String, String> evaluateUser;

}
