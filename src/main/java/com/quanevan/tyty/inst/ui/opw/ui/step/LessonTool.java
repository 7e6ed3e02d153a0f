/*
 * Every method has an empty default body, so an implementer overrides only the tool actions it
 * supports.
 */
package com.quanevan.tyty.inst.ui.opw.ui.step;

/**
 * The tool side of a teaching screen: a step tells it which tools apply and opens or folds the
 * menus.
 */
public interface LessonTool {
    default void updateToolsState(boolean isInDrawMode, boolean enableLock) {
    }

    default void toggleMenuExpanded() {
    }

    default void expandMenu() {
    }

    default void collapseMenu() {
    }
}
