/*
 * Serializable link to another lesson: its lesson and media ids, title, snapshot and video URLs,
 * and a relationType telling how the two lessons relate.
 */
package com.quanevan.service.media.model;

import java.io.Serializable;

/**
 * A lesson related to another one, e.g. the video of a lecture.
 */
public class RelatedLesson implements Serializable {
	public String lessonId;
	public String mediaId;
	public String title;
	public String snapshotUrl;
	public String videoUrl;
	public eContentRelationType relationType;
}
