/*
 * Wraps an InstCreateState value in its data field.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.social.model.InstCreateState;

public class InstCreateStateResponse extends BaseResponse {
    public InstCreateState data;
}
