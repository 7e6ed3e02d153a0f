/*
 * Base response with a list of SUserPeriod entries and a BigDecimal total of residue periods,
 * which keeps fractional values exact.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.SUserPeriod;

import java.math.BigDecimal;
import java.util.List;

public class UserPeriodListResponse extends BaseResponse {
    public List<SUserPeriod> users;
    public BigDecimal residuePeriodTotal;

}
