/*
 * Response carrying a single SAgcContent in content, with status handled by BaseResponse.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class AgcResponse extends BaseResponse {

    public SAgcContent content;
}
