/*
 * Reply to a recommend status switch, carrying a status string.
 */
package com.quanevan.service.recommend.model;

import com.quanevan.service.common.BaseResponse;

public class SwitchResponse extends BaseResponse {
    /**
     * 切换推荐状态
     */
    public String status;
}
