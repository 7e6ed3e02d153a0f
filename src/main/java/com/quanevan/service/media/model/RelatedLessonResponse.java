/*
 * Response holding the list of related lessons on top of BaseResponse.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class RelatedLessonResponse extends BaseResponse {
	public List<RelatedLesson> lessons;
}
