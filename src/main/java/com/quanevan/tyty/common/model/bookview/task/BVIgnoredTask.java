/*
 * Adds nothing to BVTask; the type alone tells listings the task does not open.
 */
package com.quanevan.tyty.common.model.bookview.task;

import com.quanevan.tyty.common.model.task.TaskElement;

/**
 * A task of a type this app cannot open (unknown, workbook, book ...): it is listed but a tap does nothing.
 */
public class BVIgnoredTask extends BVTask {
    public BVIgnoredTask(TaskElement element) {
        super(element);
    }
}
