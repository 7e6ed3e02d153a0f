/*
 * Response whose only added field is the resultList string array.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class DcpConversionArguResponse extends BaseResponse {
    /**
     * 转码结果编号列表
     */
    public String[] resultList;
}
