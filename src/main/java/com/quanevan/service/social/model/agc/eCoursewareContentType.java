/*
 * Enumerates courseware content kinds; none is the first constant, with ordinal zero.
 */
package com.quanevan.service.social.model.agc;

public enum eCoursewareContentType {
	none,
	/**
	 * 有音频课件，图片类PPT
	 */
	audioPPT,
	/**
	 * 视频课件
	 */
	video,
	/**
	 * 音频课件
	 */
	audio
}
