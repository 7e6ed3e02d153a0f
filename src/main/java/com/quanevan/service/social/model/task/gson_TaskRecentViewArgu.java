/*
 * Request wrapping a report that a task's content was viewed, nested under the field
 * TaskRecentViewArgu.
 */
package com.quanevan.service.social.model.task;

import com.quanevan.service.common.model.eContentType;

public class gson_TaskRecentViewArgu {
    public TaskRecentViewArgu TaskRecentViewArgu;

    public gson_TaskRecentViewArgu(TaskRecentViewArgu TaskRecentViewArgu) {
        this.TaskRecentViewArgu = TaskRecentViewArgu;
    }

    /**
     * Identifies the viewed content by task id, content id and content type; no view day is sent.
     */
    public static class TaskRecentViewArgu {
        public String taskId;
        public String contentId;
        public eContentType contentType;
    }
}
