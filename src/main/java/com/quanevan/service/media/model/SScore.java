/*
 * Score value with a user's id and nickname, and the date kept as text.
 */
package com.quanevan.service.media.model;

/**
 * A score given to a work.
 */
public class SScore {
	public String userId;
	public String nickname;
	public int score;
	public String date;
}
