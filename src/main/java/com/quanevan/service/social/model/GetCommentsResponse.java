/*
 * Comment list response. assetType is a free String, so values outside those listed in its comment
 * pass through unchecked.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class GetCommentsResponse extends BaseResponse{

    /**
     * 现在支持的类型有：
     * share: 分享
     * qaQuestion: 问题（老师退回作品时使用）
     * qaAnswer：作品或回答
     */
    public String assetType;
    public List<SComment> comments;
}
