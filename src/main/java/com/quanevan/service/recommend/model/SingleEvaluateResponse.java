/*
 * Reply holding one evaluation's text and a flower count.
 */
package com.quanevan.service.recommend.model;

import com.quanevan.service.common.BaseResponse;

public class SingleEvaluateResponse extends BaseResponse {
    public String evaluateText; //评论内容
    public int flower;
}
