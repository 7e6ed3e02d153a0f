/*
 * Immutable position of a step: its plan index, its index within that plan and the plan's step
 * count, set once in the constructor.
 */
package com.quanevan.tyty.inst.ui.opw.beans;

/**
 * Where a step sits in a lesson: the teaching plan (group) it belongs to, its 0-based index in
 * that plan and the number of steps of the plan.
 */
public class StepInfo {
    private final int planIndex;
    private final int index;
    private final int count;

    public StepInfo(int planIndex, int index, int count) {
        this.planIndex = planIndex;
        this.index = index;
        this.count = count;
    }

    public int getPlanIndex() {
        return planIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    /**
     * getGroup and getTotal are second names for planIndex and count.
     */
    public int getGroup() {
        return getPlanIndex();
    }

    public int getTotal() {
        return getCount();
    }
}
