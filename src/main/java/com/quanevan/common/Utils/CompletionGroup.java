/*
 * Tracks named asynchronous tasks and fires one completion callback after the last one reports.
 * newCallback records a task as pending and returns its callback; each report removes one pending
 * entry and clears the success flag on failure. The completion callback fires at most once, from
 * whichever of taskFinished or onComplete first finds no pending tasks with a callback set, and
 * always outside the lock.
 */
package com.quanevan.common.Utils;

import android.util.Log;

import com.quanevan.common.cominterface.CompletionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Waits for a group of operations. Each operation gets its own callback from newCallback(); when
 * all have reported, the completion callback gets true if every one succeeded. A completion
 * callback registered after all have reported (or with no operation at all) is called at once.
 * Each operation callback counts only once.
 */
public class CompletionGroup {

    private final String name;
    /**
     * A list rather than a set, so two tasks with the same name both wait; each report removes
     * only one entry.
     */
    private final List<String> pending = new ArrayList<>();
    private boolean allSucceeded = true;
    private CompletionCallback onComplete;
    private boolean completed;

    public CompletionGroup(String name) {
        this.name = name;
    }

    public synchronized CompletionCallback newCallback(final String taskName) {
        pending.add(taskName);
        return new CompletionCallback() {
            // Per-callback guard: a second report is logged and ignored, so it cannot remove
            // another task's pending entry of the same name.
            private boolean done;

            @Override
            public void onFinish(boolean success) {
                if (done) {
                    Log.w("CompletionGroup", name + ": " + taskName + " reported twice");
                    return;
                }
                done = true;
                taskFinished(taskName, success);
            }
        };
    }

    /**
     * These three methods and newCallback behave identically.
     */
    public CompletionCallback createCallback(String taskName) { return newCallback(taskName); }

    public CompletionCallback newTask(String taskName) { return newCallback(taskName); }

    public CompletionCallback addTask(String taskName) { return newCallback(taskName); }

    private void taskFinished(String taskName, boolean success) {
        CompletionCallback callback;
        synchronized (this) {
            pending.remove(taskName);
            if (!success) {
                allSucceeded = false;
            }
            // Example: tasks a and b; a reports true, then b reports false; after b, pending is
            // empty and the callback gets false.
            callback = takeCallbackIfComplete();
        }
        // Called after leaving the lock, so the callback can add tasks or call back into this
        // group without blocking other threads.
        if (callback != null) {
            callback.onFinish(allSucceeded);
        }
    }

    public void onComplete(CompletionCallback callback) {
        CompletionCallback ready;
        synchronized (this) {
            // Registering again before completion replaces the earlier callback; after completion
            // the new one is never called.
            onComplete = callback;
            ready = takeCallbackIfComplete();
        }
        if (ready != null) {
            ready.onFinish(allSucceeded);
        }
    }

    public void setOnComplete(CompletionCallback callback) { onComplete(callback); }

    public void setOnAllFinished(CompletionCallback callback) { onComplete(callback); }

    public void onAllFinished(CompletionCallback callback) { onComplete(callback); }

    private CompletionCallback takeCallbackIfComplete() {
        // completed turns true once and never resets, so tasks added afterwards are tracked but
        // trigger nothing.
        if (completed || onComplete == null || !pending.isEmpty()) {
            return null;
        }
        completed = true;
        return onComplete;
    }

    public String getName() {
        return name;
    }
}
