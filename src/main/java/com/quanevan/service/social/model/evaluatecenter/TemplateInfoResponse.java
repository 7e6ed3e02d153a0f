/*
 * A BaseResponse whose template is held as a ReportInfo.
 */
package com.quanevan.service.social.model.evaluatecenter;

import com.quanevan.service.common.BaseResponse;

public class TemplateInfoResponse extends BaseResponse {
    public ReportInfo templateInfo;
}
