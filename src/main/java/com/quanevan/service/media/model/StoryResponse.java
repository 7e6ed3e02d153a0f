/*
 * Response carrying a single SStoryFull in story.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

public class StoryResponse extends BaseResponse {
	
	public SStoryFull	story;
}
