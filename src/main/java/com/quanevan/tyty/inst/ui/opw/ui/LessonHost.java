/*
 * Combines the roles a teaching screen plays for a Subview (step host, tool, page listener, host
 * provider) and adds access to the whiteboard controller. The default getters return the screen
 * itself, so one object serves all of these roles.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import com.quanevan.tyty.inst.ui.opw.ui.step.LessonTool;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepHost;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepHostProvider;
import com.quanevan.tyty.inst.ui.opw.whiteboard.WhiteBoardController;

/**
 * A screen that teaches a lesson with a Subview: it owns the whiteboard, hosts the steps, takes
 * the tool requests and hears step changes.
 */
public interface LessonHost extends StepHost, LessonTool, Subview.PageListener, StepHostProvider {
    WhiteBoardController getPptController();

    /**
     * Subview calls getPageListener on the host, which returns the screen itself, so step changes
     * reach the screen's onStepChanged.
     */
    default StepHost getPageStep() {
        return this;
    }

    default LessonTool getPageTool() {
        return this;
    }

    default Subview.PageListener getPageListener() {
        return this;
    }
}
