/*
 * Base response whose totals for flowers, lessons, learning days, stars and thumbs are all
 * strings, not numbers.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class UserScoreInfoResponse extends BaseResponse {

    public String totalFlowers;
    public String totalLessons;
    public String learnDays;
    public String userId;
    public String totalStars;
    public String totalThumbs;
}
