/*
 * Response whose only payload is the boolean data field.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class CheckGroupResponse extends BaseResponse {
    public boolean data;
}
