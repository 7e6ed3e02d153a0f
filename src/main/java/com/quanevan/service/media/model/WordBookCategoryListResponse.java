/*
 * Response listing WordBookCategory entries with count and total ints.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class WordBookCategoryListResponse extends BaseResponse {
    public List<WordBookCategory> categories;
    public int count;
    public int total;
}
