/*
 * Holds the plan's two flags, both false on creation, and the task types on offer. The list starts
 * with listen, read, record, word, video and custom in that order. getTaskTypes returns the live
 * list, so callers that add or remove types change what this model holds. Being Serializable lets
 * it be put into an intent or bundle.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.service.media.model.eTaskType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings of the workcell being built from a plan: which task types may be picked, whether it is
 * a clock-in activity and whether the template is used on its own ("normal" workcell model).
 */
public class PlanTaskModel implements Serializable {
    private boolean clockIn;
    private boolean independent;
    private final List<eTaskType> taskTypes = new ArrayList<>(Arrays.asList(
            eTaskType.listen, eTaskType.read, eTaskType.record, eTaskType.word, eTaskType.video, eTaskType.custom));

    public static PlanTaskModel create() {
        return new PlanTaskModel();
    }

    public boolean isClockIn() {
        return clockIn;
    }

    public void setClockIn(boolean clockIn) {
        this.clockIn = clockIn;
    }

    public boolean isIndependent() {
        return independent;
    }

    public void setIndependent(boolean independent) {
        this.independent = independent;
    }

    public List<eTaskType> getTaskTypes() {
        return taskTypes;
    }
}
