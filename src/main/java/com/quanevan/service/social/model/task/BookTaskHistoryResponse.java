/*
 * Response holding the content of a task that was viewed most recently, with the day of that view.
 */
package com.quanevan.service.social.model.task;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.model.eContentType;

/**
 *         包含任务的查看详情情况查询
 */
public class BookTaskHistoryResponse extends BaseResponse {
    public RecentViewVoBean recentViewVo;

    /**
     * Identifies the content by task id, content id and content type; viewDay is a plain string.
     */
    public static class RecentViewVoBean {

        public String taskId;
        public String contentId;
        public eContentType contentType;
        /**
         * 最近查看日期
         */
        public String viewDay;
    }
}
