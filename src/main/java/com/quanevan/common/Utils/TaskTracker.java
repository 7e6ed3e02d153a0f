/*
 * Behaves exactly like CompletionGroup; the constructor only forwards the name.
 */
package com.quanevan.common.Utils;

/**
 * A CompletionGroup under the name its callers use.
 */
public class TaskTracker extends CompletionGroup {
    public TaskTracker(String name) {
        super(name);
    }
}
