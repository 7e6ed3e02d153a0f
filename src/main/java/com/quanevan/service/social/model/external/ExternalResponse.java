/*
 * Response model that adds a single token string to the BaseResponse fields.
 */
package com.quanevan.service.social.model.external;

import com.quanevan.service.common.BaseResponse;

public class ExternalResponse extends BaseResponse{
    public String token;
}
