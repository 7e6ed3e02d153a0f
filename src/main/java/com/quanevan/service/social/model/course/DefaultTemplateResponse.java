/*
 * Response carrying one SRemarkTemplate beside the BaseResponse fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

public class DefaultTemplateResponse extends BaseResponse {
    public SRemarkTemplate template;
}
