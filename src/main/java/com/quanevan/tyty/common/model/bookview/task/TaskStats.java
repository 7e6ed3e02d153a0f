/*
 * Immutable value holding the five progress figures of one AI chat task; the constructor sets them
 * once and the getters only read them.
 */
package com.quanevan.tyty.common.model.bookview.task;

/**
 * Progress of one AI chat task: required and finished counts, target and best score, and
 * whether the deadline has passed.
 */
public class TaskStats {
    private final int requiredCount;
    private final int finishedCount;
    private final int targetScore;
    private final int bestScore;
    private final boolean overdue;

    /**
     * Values are stored as given, with no check that finished stays within required or that scores
     * lie in any range.
     */
    public TaskStats(int requiredCount, int finishedCount, int targetScore, int bestScore, boolean overdue) {
        this.requiredCount = requiredCount;
        this.finishedCount = finishedCount;
        this.targetScore = targetScore;
        this.bestScore = bestScore;
        this.overdue = overdue;
    }

    public int getRequiredCount() {
        return requiredCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getTargetScore() {
        return targetScore;
    }

    public int getBestScore() {
        return bestScore;
    }

    public boolean isOverdue() {
        return overdue;
    }
}
