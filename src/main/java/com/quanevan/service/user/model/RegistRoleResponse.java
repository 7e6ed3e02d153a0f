/*
 * resId has default access, so code outside this package can't read it directly.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class RegistRoleResponse extends BaseResponse {
    String resId;
}
