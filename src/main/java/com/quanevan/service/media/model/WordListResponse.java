/*
 * Response carrying a word book id and its WordItem list.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class WordListResponse extends BaseResponse{
    public String wordBookId;
    public List<WordItem> wordList;
}
