/*
 * Response with two SLecture lists, partrolLectures and lectures, plus startPos, count and total
 * integers.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class RemarkListResponse extends BaseResponse {
    public List<SLecture> partrolLectures;
    public int startPos;
    public int count;
    public int total;
    public List<SLecture> lectures;
}
