/*
 * Response listing, for each piece of task content, whether it was completed and on which day.
 */
package com.quanevan.service.social.model.task;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.model.eContentType;

import java.util.List;

/**
 *         包含任务内容的完成情况
 */
public class BookTaskCompleteRecordResponse extends BaseResponse {
    public List<TaskCompleteVosBean> taskCompleteVos;

    /**
     * One content item of a task, identified by taskId, contentId and contentType together; the
     * day is kept as a string, not a date type.
     */
    public static class TaskCompleteVosBean {
        public String taskId;
        public String contentId;
        public eContentType contentType;
        /**
         * '完成状态：0-未完成，1-完成'
         */
        public int read;

        /**
         * 完成日期
         */
        public String doneDay;
    }
}
