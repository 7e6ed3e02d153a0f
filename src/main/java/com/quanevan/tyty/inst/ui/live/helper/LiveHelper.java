/*
 * Starts a live class for the lecture carried in LiveState, or shows a short toast when the
 * lecture or its group id is missing.
 */
package com.quanevan.tyty.inst.ui.live.helper;

import android.widget.Toast;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.live.controller.LiveController;

import solid.ren.skinlibrary.b.i;

/**
 * Takes the taught lecture live: joins its class group through the live controller. A lesson
 * taught without a lecture group cannot go live.
 */
public class LiveHelper {
    private final LiveState state;
    private LiveController controller;

    public LiveHelper(LiveState state) {
        this.state = state;
    }

    public void start() {
        if (state.lecture == null || state.lecture.groupId == null) {
            Toast.makeText(state.activity, i.c(R.string.teach_live_unavailable), Toast.LENGTH_SHORT).show();
            return;
        }
        // The controller is made once and reused, so a second start joins the same group again
        // rather than building another controller.
        if (controller == null) {
            controller = new LiveController(state.lecture.groupId, AppConfig.AppSession.user.userId);
        }
        controller.enterClass();
    }
}
