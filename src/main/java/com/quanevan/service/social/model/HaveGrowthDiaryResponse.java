/*
 * Response adding one boolean to BaseResponse; it reads false until set.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

/**
 * The answer is this single boolean.
 */
public class HaveGrowthDiaryResponse extends BaseResponse {
    public boolean haveGrowthDiary;
}
