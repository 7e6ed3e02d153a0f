/*
 * Response carrying remark categories, each holding its own remark entries.
 */
package com.quanevan.service.social.model.remark;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class RecommendRemarkListResponse extends BaseResponse {
    public List<SRecommendRemark> remarkCategorys;
}
