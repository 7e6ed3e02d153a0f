/*
 * Adds nothing to UserTaskSource; it loads the same user's shares with the same date query.
 */
package com.quanevan.tyty.inst.ui.mine.tasks;

import com.quanevan.tyty.inst.ui.mine.task.UserTaskSource;

/** Portrait name of UserTaskSource. */
public class UserTasksProvider extends UserTaskSource {

    public UserTasksProvider(String userId) {
        super(userId);
    }
}
