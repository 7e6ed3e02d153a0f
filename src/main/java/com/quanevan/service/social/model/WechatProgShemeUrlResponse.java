package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

/**
 * @Description: 获取微信小程序sheme码 public to pri 跳转 response
 */
public class WechatProgShemeUrlResponse extends BaseResponse {
    /**
     * The scheme link result is carried in data as an SDate.
     */
    public SDate data;

}
