/*
 * Chooses the BVTask subclass for an element by its task type, then stamps the preview flag on
 * whatever it built.
 */
package com.quanevan.tyty.common.model.bookview.task;

import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.common.model.task.TaskElement;

/**
 * Makes the book view task for a homework element by its task type.
 */
public class BVTaskFactory {

    /**
     * Practice tasks become BVStoryPractiseTask, custom tasks BVActivityTask, types without a
     * player (none, unknown, all, workbook, book) BVIgnoredTask, all others a plain BVTask. In
     * preview mode playing or reading the task does not mark it done.
     */
    public static BVTask create(TaskElement element, boolean previewMode) {
        eTaskType type = element.task != null ? element.task.taskType : null;
        BVTask task;
        // Practice and custom are tested before the ignored set, and an element with no task has a
        // null type and so becomes a BVIgnoredTask.
        if (type == eTaskType.practice) {
            task = new BVStoryPractiseTask(element);
        } else if (type == eTaskType.custom) {
            task = new BVActivityTask(element);
        } else if (type == null || type == eTaskType.unknown || type == eTaskType.all || type == eTaskType.workbook || type == eTaskType.book) {
            task = new BVIgnoredTask(element);
        } else {
            task = new BVTask(element);
        }
        // The flag is set after construction, so constructors always see it as false.
        task.mIsPreviewMode = previewMode;
        return task;
    }
}
