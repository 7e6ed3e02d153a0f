/*
 * Paged response of GrowthDiaryGroupDet results with total, count, startPos, hasNext and an
 * evaluation page URL.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class GrowthDiaryResponse extends BaseResponse {
	public int total;
	public int count;
	public int startPos;
	public boolean hasNext;
	public List<GrowthDiaryGroupDet> result;
	public String evaluateHtmlUrl;

}
