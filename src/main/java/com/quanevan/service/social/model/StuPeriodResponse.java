/*
 * Base response carrying a single StudentPeriod object as its payload.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class StuPeriodResponse extends BaseResponse {
    public StudentPeriod studentPeriod;
}
