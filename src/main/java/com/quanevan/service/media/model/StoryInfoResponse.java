/*
 * Response carrying a full story and its lessons. getFirstLesson returns null when lessons is null
 * or empty, and isStoryDeleted checks for code -5.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.ArrayList;

public class StoryInfoResponse extends BaseResponse {
	
	public SStoryFull	story;
	public ArrayList<SLesson>	lessons; // lesson list 

	public SLesson getFirstLesson(){
		if(lessons != null && lessons.size() > 0){
			return lessons.get(0);
		}
		return null;
	}

	public boolean isStoryDeleted() {
		return this.code == StoryDeletedCode;
	}
	
	private final static int StoryDeletedCode = -5;
}
