/*
 * Mutable state of one task-type row: selectedCount starts at 0, and the AI fields are kept as
 * text, with studyTimes starting as "0".
 */
package com.quanevan.tyty.qpinst.ui.task;

import com.quanevan.service.media.model.eTaskType;

/**
 * One task type row of an assignment on the phone: how much content is picked for it and, for AI
 * tasks, the study times and the pass score.
 */
public class TaskItem {
    public eTaskType taskType;
    public int selectedCount;
    public String studyTimes = "0";
    public String qualifiedScore = "";

    public TaskItem(eTaskType taskType) {
        this.taskType = taskType;
    }
}
