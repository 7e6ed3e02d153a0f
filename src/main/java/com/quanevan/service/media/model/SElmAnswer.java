/*
 * Serializable answer linking an assignment and task to the content produced and its score;
 * SElement.isAnswerContentIdValid checks its contentId.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.model.eContentType;

import java.io.Serializable;

/**
 * A student's answer to an element: the content that was produced for it.
 */
public class SElmAnswer implements Serializable {
	public String id;
	public String assignmentId;
	public String taskId;
	public String contentId;
	public eContentType contentType;
	public int score;
}
