/*
 * Adds to BaseResponse the list of chapters, each one an id and a title.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ChaptersResponse extends BaseResponse {
	public List<SChapter> chapters;
}
