/*
 * Response telling how a bound book is to be treated, by a contentId and an eContentType.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.model.eContentType;

public class BindBookResponse extends BaseResponse{

    // 非空代表课件ID， 空代表绘本或多媒体， 此字段用于区分单课绘本
    public String contentId;
    // 根据此字段判断是绘本还是多媒体
    public eContentType contentType;
}
