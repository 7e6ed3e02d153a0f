package com.quanevan.tyty.inst.ui.opw.ui.step;

/**
 * A view that shows one lesson step.
 */
public interface StepView {
    /** Shows or hides the step's own page tool (its page turner). */
    void togglePageTool();
}
