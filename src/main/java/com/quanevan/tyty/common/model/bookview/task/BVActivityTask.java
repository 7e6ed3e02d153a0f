/*
 * Adds nothing to BVTask; the type alone marks the task as a custom one.
 */
package com.quanevan.tyty.common.model.bookview.task;

import com.quanevan.tyty.common.model.task.TaskElement;

/**
 * A custom (activity) task: the teacher's own content, opened through its link rather than played.
 */
public class BVActivityTask extends BVTask {
    public BVActivityTask(TaskElement element) {
        super(element);
    }
}
