/*
 * Wraps a list of remark templates in the shared BaseResponse envelope.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class SRemarkTemplateResponse extends BaseResponse {
    public List<SRemarkTemplate> templates;
}
