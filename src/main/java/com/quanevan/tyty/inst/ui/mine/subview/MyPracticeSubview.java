/*
 * Builds a homework tab set into the content container when content is created, and destroys it on
 * release.
 */
package com.quanevan.tyty.inst.ui.mine.subview;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.qpinst.ui.homework.GroupHomeworkTabsPort;

/**
 * All my homework by status (all / not started / ongoing / ended), one tab each.
 */
public class MyPracticeSubview extends BaseCourseFragment {

    private GroupHomeworkTabsPort tabs;

    public MyPracticeSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreateContent() {
        tabs = new GroupHomeworkTabsPort(activity, false);
        tabs.attachTo(contentContainer);
    }

    @Override
    public void onRelease() {
        // Release can come before content was created, so the null check avoids touching tabs that
        // were never built.
        if (tabs != null) {
            tabs.destroy();
        }
    }
}
