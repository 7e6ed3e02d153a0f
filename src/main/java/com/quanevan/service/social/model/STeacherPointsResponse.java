/*
 * Response carrying a teacher's point detail on top of the base response.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class STeacherPointsResponse extends BaseResponse {
    public STeacherPointDetail pointDetail;
}
