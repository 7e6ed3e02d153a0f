/*
 * Response carrying WordBookType entries in wordBookTypes.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class WordBookTypesResponse extends BaseResponse {

    public List<WordBookType> wordBookTypes;
}
