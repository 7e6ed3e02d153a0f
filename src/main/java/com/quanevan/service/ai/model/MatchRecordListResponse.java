/*
 * Reply listing a user's finished scenario chats, each with its scenario, title, brief, score and
 * creation time.
 */
package com.quanevan.service.ai.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class MatchRecordListResponse extends BaseResponse {
    public List<MatchRecord> records;

    /** One finished chat of a scenario. */
    public static class MatchRecord {
        public String scenarioId;
        public String title;
        public String brief;
        public int score;
        public long createTime;
    }
}
