/*
 * A single lookup for the StepHost a page uses.
 */
package com.quanevan.tyty.inst.ui.opw.ui.step;

/**
 * Hands out the step host of a teaching page.
 */
public interface StepHostProvider {
    StepHost getPageStep();
}
