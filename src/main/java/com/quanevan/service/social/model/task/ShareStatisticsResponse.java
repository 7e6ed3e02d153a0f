/*
 * Response giving an overall work total and, for each label, counts of shared and unshared items.
 */
package com.quanevan.service.social.model.task;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ShareStatisticsResponse extends BaseResponse {
    /**
     * The totals here are strings, while the share counts are ints.
     */
    public String workTotal;
    public List<ShareStatistics> shareStatistics;

    public static class ShareStatistics {
        public eLabelType labelType;
        public int shareDone;
        public int shareUnDone;
        public String workCount;
    }
}
