/*
 * Word book response listing Paper entries with count, startPos and total ints.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.social.model.Paper;

import java.util.List;

public class WordBooksResponse extends BaseResponse {
	public int              count;
	public int              startPos;
	public int              total;
	public List<Paper> papers;
}
