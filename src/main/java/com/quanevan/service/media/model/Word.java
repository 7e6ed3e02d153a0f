/*
 * Serializable vocabulary entry with its text, translation, audio, sample sentence, phonetics,
 * picture, score and tense forms.
 */
package com.quanevan.service.media.model;

import java.io.Serializable;

public class Word implements Serializable {

	public int    id;
	public int    score;
	public String word;
	public String chinese;
	public String audio;//真人发音
	public String sample;
	public String sampleChinese;
	public String sampleAudio;
	public String phonetic;//音标
	public String photourl;
	public String[] tenses;
}
