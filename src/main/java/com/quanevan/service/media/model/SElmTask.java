/*
 * Serializable task description held by SElement; SElement.isValid needs taskId to be set.
 */
package com.quanevan.service.media.model;

import java.io.Serializable;
import java.util.List;

/**
 * The task part of an assignment element: what to do (taskType) on which content.
 */
public class SElmTask implements Serializable {
	/**
	 * id and taskId are separate fields; SElement.isValid checks only taskId.
	 */
	public String id;
	public String taskId;
	public String title;
	public eTaskType taskType;
	public String lessonId;
	public String contentId;
	public String snapShotUrl;
	public String examUrl;
	/**
	 * startDate is kept as text and is not parsed here.
	 */
	public String startDate;
	public boolean pageAssign;
	public int[] contentIndexs;
	public String wordbookId;
	public List<WordItem> wordItems;
	/**
	 * How many times the task repeats; 1 unless the server sends another value.
	 */
	public int cycle = 1;
}
