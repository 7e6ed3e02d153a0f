/*
 * A BaseResponse carrying a list of TemplateInfo with two int counts, total and count.
 */
package com.quanevan.service.social.model.evaluatecenter;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class TemplateListResponse extends BaseResponse {
    public List<TemplateInfo> templateInfos;
    public int total;
    public int count;
}
