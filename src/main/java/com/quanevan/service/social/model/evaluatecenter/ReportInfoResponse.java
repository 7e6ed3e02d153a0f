/*
 * A BaseResponse that adds a single ReportInfo.
 */
package com.quanevan.service.social.model.evaluatecenter;

import com.quanevan.service.common.BaseResponse;

public class ReportInfoResponse extends BaseResponse {
    public ReportInfo reportInfo;
}
