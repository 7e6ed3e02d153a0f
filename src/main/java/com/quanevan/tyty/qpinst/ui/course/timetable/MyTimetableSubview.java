package com.quanevan.tyty.qpinst.ui.course.timetable;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.tools.DateUtils;

/**
 * Portrait "my timetable" page (the landscape inst MyTimetableSubview, same list). fullScreen
 * pages go back to today whenever the host activity comes back.
 */
public class MyTimetableSubview extends com.quanevan.tyty.inst.ui.course.timetable.MyTimetableSubview {

    private final boolean fullScreen;

    public MyTimetableSubview(BaseActivity activity, boolean fullScreen) {
        super(activity);
        this.fullScreen = fullScreen;
    }

    public void onActivityRestart() {
        if (fullScreen) {
            setDate(DateUtils.helper.getDateString(true));
        }
    }

    public void onActivityStop() {
        pause();
    }

    /** Called before the host goes back. */
    public void prepareExit() {
        pause();
    }

    public void closeSubview() {
        detach();
    }
}
