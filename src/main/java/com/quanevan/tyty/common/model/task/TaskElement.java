/*
 * Builds on an SElement through the SElement constructor and adds the id of the assignment it
 * belongs to. It is valid only with that id, a task and a task id. A null id is logged at creation
 * but still accepted.
 */
package com.quanevan.tyty.common.model.task;

import android.util.Log;

import com.quanevan.service.media.model.SElement;

import java.io.Serializable;

/**
 * 作业任务数据模型
 */

public class TaskElement extends SElement implements Serializable {

    public String assignmentId;/* 作业ID */

    public TaskElement(SElement el, String assignmentId) {
        super(el);
        this.assignmentId = assignmentId;

        if (assignmentId == null) {
            Log.i("TaskElement", "TaskElement: assignmentId is null");
        }
    }

    @Override
    public boolean isValid() {
        return assignmentId != null && task != null && task.taskId != null;
    }

    public boolean isTaskDone() {
        return isDone();
    }
}
