/*
 * Base response with a user id, read date and read day strings, and a list of SUserUsageRecord
 * entries.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class UserRecordResponse extends BaseResponse {
    public String userId;
    public String readDate;
    public String readDay;

    public List<SUserUsageRecord> records;
}
