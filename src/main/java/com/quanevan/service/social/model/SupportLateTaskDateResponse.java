/*
 * Base response with an integer total and the dates as a list of plain strings.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

/**
 * 补交日期列表
 */
public class SupportLateTaskDateResponse extends BaseResponse {
    public int total;
    public List<String> dateList;
}
