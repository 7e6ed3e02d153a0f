/*
 * Reply to a help request, carrying the help page URL.
 */
package com.quanevan.service.recommend.model;

import com.quanevan.service.common.BaseResponse;

public class HelpResponse extends BaseResponse {
    /**
     * 帮助的请求的返回接口
     */

    public String helpURL;
}
