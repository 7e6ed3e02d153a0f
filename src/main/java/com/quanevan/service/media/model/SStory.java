/*
 * Story work record on top of ContentBase, with its lesson link, source, review ids and review
 * object. hasReview is a boxed Boolean, so it can be null.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.model.ContentBase;
import com.quanevan.service.common.model.eContentType;

public class SStory extends ContentBase {
	
	public String	lessonId;

	public eContentType sourceContentType;
	public String	sourceContentId;
	public String parentId;
	public int lessonVersion;
	public String textReviewId;
	public String audioReviewId;
	public Boolean hasReview;
	public SElmReview review;
	public int[] contentIndexs;

	public boolean hasEvaluateRecord;//表示作品是否有评测记录
}
