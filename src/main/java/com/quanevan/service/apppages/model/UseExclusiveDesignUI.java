/*
 * Response carrying a single boolean result beside BaseResponse's fields.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;

public class UseExclusiveDesignUI extends BaseResponse {
    public boolean result;
}
