/*
 * Adds no behaviour; the constructor only passes the group name up.
 */
package com.quanevan.common.Utils;

/**
 * A CompletionGroup under the name its callers use.
 */
public class TaskGroup extends CompletionGroup {
    public TaskGroup(String name) {
        super(name);
    }
}
