/*
 * Response carrying a list of SConsumePeriod entries beside BaseResponse fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ConsumePeriodResponse extends BaseResponse {
	public List<SConsumePeriod> consumePeriods;
}
