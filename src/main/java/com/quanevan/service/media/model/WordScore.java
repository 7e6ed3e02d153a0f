/*
 * Score entry keyed by the numeric wordId that also carries the word text.
 */
package com.quanevan.service.media.model;

/**
 * Latest score of one word.
 */
public class WordScore {
	public int wordId;
	public String word;
	public int score;
}
