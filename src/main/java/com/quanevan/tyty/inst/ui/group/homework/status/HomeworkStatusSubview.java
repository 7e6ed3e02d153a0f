/*
 * Runs the task status list starting from today, so the first start of the view loads today's
 * tasks. create builds the view before it is attached, and selectDate reloads the list for another
 * day. Its Options add chained setters over the parent's two flags.
 */
package com.quanevan.tyty.inst.ui.group.homework.status;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.inst.customView.LSCalendarView;
import com.quanevan.tyty.inst.ui.mine.tasks.UserTasksProvider;

/**
 * Portrait twin of TaskStatusList: built with create(), put in place with attachTo; shows today
 * until another date is selected.
 */
public class HomeworkStatusSubview extends TaskStatusList {

    public static class Options extends TaskStatusList.Options {
        public Options withDefaults() {
            defaults();
            return this;
        }

        /**
         * Setting portMode to true makes the parent leave out the title row when it builds the
         * view.
         */
        public Options setPortMode(boolean portMode) {
            this.portMode = portMode;
            return this;
        }

        public Options enableManageActions() {
            teacherMode();
            return this;
        }
    }

    public HomeworkStatusSubview(BaseActivity activity, String title, UserTasksProvider provider, SUser user, Options options) {
        super(activity, title, provider, user, options);
        // Set after super so that onStartView finds a date and loads it.
        date = LSCalendarView.today();
    }

    public void create() {
        getContentView();
    }

    public void selectDate(String date) {
        loadDate(date);
    }
}
