/*
 * Paged list of SUserPeriod entries with a flag named instUserPeriodNotZero.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class UserPeriodsResponse extends BaseResponse {
    public int startPos;
    public int count;

    public boolean instUserPeriodNotZero;
    public List<SUserPeriod> userPeriods;
}
