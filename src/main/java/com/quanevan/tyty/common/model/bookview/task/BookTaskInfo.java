/*
 * Plain holder that pairs a task id with its preview flag; both fields are public and stay
 * mutable.
 */
package com.quanevan.tyty.common.model.bookview.task;

/**
 * The task a book is opened for: which task, and whether it is only previewed.
 */
public class BookTaskInfo {
    public String taskId;
    public boolean mIsPreviewMode;

    public BookTaskInfo(String taskId, boolean previewMode) {
        this.taskId = taskId;
        this.mIsPreviewMode = previewMode;
    }
}
