/*
 * Serializable review with optional text, an audio URL with its length in audioSecond, and a
 * score.
 */
package com.quanevan.service.media.model;

import java.io.Serializable;

/**
 * A teacher's review of a work: text and/or audio.
 */
public class SElmReview implements Serializable {
	public String reviewId;
	public String text;
	public String audioUrl;
	public int audioSecond;
	public int score;
}
