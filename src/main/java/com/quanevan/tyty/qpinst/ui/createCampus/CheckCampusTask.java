/*
 * Asks CenterService for the create state of one school registration code and turns the reply into
 * a yes/no answer plus the state, which it hands to an OnFinishListener. A caller calls prepare(),
 * submits the task to an executor, and calls stop() when its owner goes away. The stopped flag is
 * checked only when the reply arrives. A stopped task therefore still sends its request, but it
 * drops the answer.
 */
package com.quanevan.tyty.qpinst.ui.createCampus;

import android.os.Handler;
import android.os.Looper;

import com.quanevan.common.cominterface.OnFinishListener;
import com.quanevan.service.social.model.InstCreateState;
import com.quanevan.service.user.CenterService;

/**
 * Checks a school registration code (CenterService.getInstCreateState) on a worker thread and
 * reports on the main thread: true when the code's school is still to be created, false when it
 * exists already or the code is refused (the state is then an empty one; getMessage() has the
 * server's message). A stopped task reports nothing; prepare() makes it usable again.
 */
public class CheckCampusTask implements Runnable {

    private final String code;
    private final OnFinishListener<Boolean, InstCreateState> listener;
    /**
     * Volatile because stop() and prepare() are called from the owner's thread while the reply
     * callback reads the flag.
     */
    private volatile boolean stopped;
    /**
     * Set only when the server refuses the code. prepare() clears it so that a reused task does
     * not show an old refusal.
     */
    private String message;

    public CheckCampusTask(String code, OnFinishListener<Boolean, InstCreateState> listener) {
        this.code = code;
        this.listener = listener;
    }

    public void prepare() {
        stopped = false;
        message = null;
    }

    public void stop() {
        stopped = true;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void run() {
        // The Handler is bound to the main looper, so CenterService can post its callback to the
        // main thread, where the listener touches views.
        new CenterService(new Handler(Looper.getMainLooper())).getInstCreateState(code, (resp, e) -> {
            if (stopped) {
                return;
            }
            // The listener always gets a non-null state: a blank InstCreateState replaces a
            // missing reply or missing data.
            InstCreateState state = resp != null && resp.data != null ? resp.data : new InstCreateState();
            // For example, a successful reply with created=false gives true. created=true, an
            // exception, a refused reply or null data all give false.
            boolean ok = e == null && resp != null && resp.isSuccess() && resp.data != null && !resp.data.created;
            // Only an actual refusal stores the server's text. A network exception leaves message
            // null, and the caller then shows its own text.
            if (resp != null && !resp.isSuccess()) {
                message = resp.message;
            }
            listener.onFinish(ok, state);
        });
    }
}
