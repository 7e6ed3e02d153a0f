/*
 * Request body for media creation with title, desc, contentType, lessonId and
 * contentAttributionType, sent without checks.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.model.eContentAttributionType;
import com.quanevan.service.common.model.eContentType;

/**
 * Fields sent when creating a media record.
 */
public class SMediaBase {
	public String title;
	public String desc;
	public eContentType contentType;
	public String lessonId;
	public eContentAttributionType contentAttributionType;
}
