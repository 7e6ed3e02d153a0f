/*
 * Opens the current session user's course list, a MyCoursesView, in a split subview over a dimmed
 * window. The subview uses the same text for the title and for the view. Closing through
 * closeActivity or the back button posts event 42 with true to eventCenter first.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.mine.MyCoursesView;

import solid.ren.skinlibrary.b.i;

public class TeacherCourseActivity extends SubviewSplitActivity {


    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, TeacherCourseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        prepareSplitView();
        setTitleText(i.c(R.string.button_wdkc));
        setSubviewContent(new MyCoursesView(getActivity(), AppConfig.AppSession.user.userId, i.c(R.string.button_wdkc)));
        setClientBackgroundColor(R.color.ls_new_color_bg);
        getSubviewHelper().setPadding(0, 0, 0, 0);
    }

    @Override
    public void closeActivity() {
        // Sends closing through onBackPressed, so the event below is posted on this path too.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        AppConfig.DisplayConfig.eventCenter.post(42, true);
        super.onBackPressed();
    }
}
