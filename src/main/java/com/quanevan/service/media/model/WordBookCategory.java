/*
 * Word-book category entry: a numeric id, a title and a snapshot image URL.
 */
package com.quanevan.service.media.model;

/**
 * A category of word books.
 */
public class WordBookCategory {
	public int id;
	public String title;
	public String snapshotUrl;
}
