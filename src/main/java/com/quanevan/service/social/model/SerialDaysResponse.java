/*
 * Response with serial day counts, a start position and a count.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class SerialDaysResponse extends BaseResponse {
    public int days, startPos, count;
}
