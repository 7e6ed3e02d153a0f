/*
 * A single boolean flag, hasCanRegister.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class RegisterCheckInfoRes extends BaseResponse {

    public boolean hasCanRegister;//boolean    是否有可报名的状态
}
