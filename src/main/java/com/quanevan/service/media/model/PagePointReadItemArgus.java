/*
 * Serializable argument grouping one page's point-read items; the page index travels as a String,
 * not a number.
 */
package com.quanevan.service.media.model;

import java.io.Serializable;
import java.util.List;

/**
 * The point-read items a user picked on one page; contentIndex is the page index.
 */
public class PagePointReadItemArgus implements Serializable {
	public String contentIndex;
	public List<SPointReadItem> items;
}
