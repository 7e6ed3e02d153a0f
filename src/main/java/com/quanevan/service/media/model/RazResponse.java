/*
 * Adds a list of code strings to BaseResponse and carries nothing else.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

/**
 * The user's unused activation codes.
 */
public class RazResponse extends BaseResponse {
	public List<String> codes;
}
