/*
 * Review result extending SReviewArgu with the reviewer, photos, an int teacher score, a comment
 * URL, a breakpoint and a date string.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.user.model.SUser;

import java.util.List;

public class SReview extends SReviewArgu {

     public SUser user;

     public List<SReviewPhoto> reviewPhotos;

     public int scoreTeacher;

     public String commentUrl;

     public String breakpoint;

	 public String date;
}
