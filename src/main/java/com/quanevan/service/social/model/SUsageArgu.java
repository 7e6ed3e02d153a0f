/*
 * Usage upload argument for one date and content, holding per-activity durations and counts.
 * checkUsage flags durations that are too long before they are used.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.utils.LSLogUtils;

public class SUsageArgu {
	/**
	 * 60*60 = 3600, so a duration of 3600 or more is treated as too long.
	 */
	public static int REFER_TIME = 60*60;		// 统计参照时长

	public String date;

	public String contentId;            //绘本或套课id
	public eContentType contentType;    //绘本或套课

	// 阅读、快乐听、录音、配音 AGC管数 AGC
	public int readDur;
	public int listenDur;
	public int recordDur;
	public int dubbingDur;
	public int agcDur;

	public int wordReadNum;
	public int agcNum;




	/**
	 * The else-if chain stops at the first duration that reaches REFER_TIME. For example, readDur
	 * 3600 and listenDur 4000 log only the reading value and return true. wordReadNum and agcNum
	 * are never checked.
	 */
	public boolean checkUsage(){
		boolean shouldValidate = false;
		StringBuilder sb = new StringBuilder();
		if (readDur >= REFER_TIME) {
			sb.append("阅读"+readDur);
			shouldValidate = true;
		} else if (listenDur >= REFER_TIME) {
			sb.append("快乐听"+listenDur);
			shouldValidate = true;
		} else if (recordDur >= REFER_TIME) {
			sb.append("录音"+recordDur);
			shouldValidate = true;
		} else if (dubbingDur >= REFER_TIME) {
			sb.append("配音"+dubbingDur);
			shouldValidate = true;
		} else if (agcDur >= REFER_TIME) {
			sb.append("agc"+agcDur);
			shouldValidate = true;
		}

		if (shouldValidate)
			LSLogUtils.duration("时长过长\n%s", sb.toString());
		return shouldValidate;
	}
}
