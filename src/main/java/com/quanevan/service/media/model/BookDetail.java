/*
 * Serializable title and content pair, one instance per detail line of a book or lesson.
 */
package com.quanevan.service.media.model;

import java.io.Serializable;

/**
 * One detail line of a book or lesson (e.g. author, publisher).
 */
public class BookDetail implements Serializable {
	public String title;
	public String content;
}
