/*
 * Request wrapping a report that a task's content was completed, nested under the field
 * TaskCompleteArgu.
 */
package com.quanevan.service.social.model.task;

import com.quanevan.service.common.model.eContentType;

public class gson_TaskCompleteArgu {
    public TaskCompleteArgu TaskCompleteArgu;

    public gson_TaskCompleteArgu(TaskCompleteArgu TaskCompleteArgu) {
        this.TaskCompleteArgu = TaskCompleteArgu;
    }

    /**
     * readFlag is an int rather than a boolean and stays 0 if never set.
     */
    public static class TaskCompleteArgu {
        public String taskId;
        public String contentId;
        public eContentType contentType;
        public int readFlag;
    }
}
