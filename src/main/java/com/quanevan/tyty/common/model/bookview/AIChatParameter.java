/*
 * A Serializable bundle of task limits and progress for an AI chat. It turns into a TaskStats
 * snapshot whose overdue flag is computed at call time.
 */
package com.quanevan.tyty.common.model.bookview;

import com.quanevan.tyty.common.model.bookview.task.TaskStats;

import java.io.Serializable;

/**
 * Task settings handed to an AI chat started from a book task: how many chats are required,
 * the score to reach, and the progress made so far. Travels in intents as a Serializable.
 */
public class AIChatParameter implements Serializable {
    public String taskId;
    public int requiredCount;
    public int targetScore;
    public int finishedCount;
    public int bestScore;
    public long deadline;

    /**
     * A snapshot of the task progress for display.
     */
    public TaskStats createPhotoshow() {
        // A deadline of 0 or below means none, so overdue stays false. Otherwise both sides are
        // epoch milliseconds: with deadline 1000 and a clock at 2000, overdue is true.
        boolean overdue = deadline > 0 && System.currentTimeMillis() > deadline;
        return new TaskStats(requiredCount, finishedCount, targetScore, bestScore, overdue);
    }
}
