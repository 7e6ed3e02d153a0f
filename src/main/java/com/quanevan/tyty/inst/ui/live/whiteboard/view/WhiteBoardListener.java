/*
 * Callbacks for a function picker: a dismissal event, plus an enablement query and a selection
 * notice that each take a LiveController.
 */
package com.quanevan.tyty.inst.ui.live.whiteboard.view;

import com.quanevan.tyty.inst.ui.live.controller.LiveController;

public interface WhiteBoardListener {

    void onSpinnerDismiss();

    boolean isFunctionEnabled(LiveController liveController);

    void onFunctionSelected(LiveController liveController);
}
