/*
 * Adds the gates list to BaseResponse; each gate is carried as a WordItem.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

/**
 * The gates of a word book.
 */
public class GateListResponse extends BaseResponse {
	public List<WordItem> gates;
}
