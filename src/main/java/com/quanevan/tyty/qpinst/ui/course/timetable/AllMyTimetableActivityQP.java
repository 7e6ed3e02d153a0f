/*
 * Hosts a MyTimetableSubview in the container, below a header with a title, a back button and a
 * my-course button that appears unless the session hides my courses. The activity forwards its
 * lifecycle to the subview. Restart and stop are passed on, back runs prepareExit and then
 * closeSubview before finishing, and destroy releases the subview. The activity can be started
 * plainly, or for a result through ActivityResults.
 */
package com.quanevan.tyty.qpinst.ui.course.timetable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.service.apppages.model.ePreSetType;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.MyCourseDetailAcivity;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.user.info.StudentInfoActivity;

import solid.ren.skinlibrary.b.i;

public class AllMyTimetableActivityQP extends ViewBaseActivity {

    private TextView titleView;
    MyTimetableSubview timetableFragment;

    public static void startForResult(ActivityResults activity, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity.getActivity(), AllMyTimetableActivityQP.class);
        activity.startForResult(intent, callback);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AllMyTimetableActivityQP.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The header layout is set before header_base_title_bar, btn_wdkc and back_btn are looked
        // up, since all three are found after it.
        setHeaderLayout(PortChooser.chooseLayout(R.layout.header_homeworklist, R.layout.header_homeworklist_port_new));

        LSLogUtils.point(ePreSetType.schedule.toString());

        titleView = (TextView) findViewById(R.id.header_base_title_bar);
        titleView.setText(i.c(R.string.title_wdkb));

        // The button's visibility and listener are set only here, when my course is not hidden.
        if (!AppConfig.AppSession.hideMyCourse()) {
            View btnMyCourse = findViewById(R.id.btn_wdkc);
            btnMyCourse.setVisibility(View.VISIBLE);
            btnMyCourse.setOnClickListener(v -> onMyCourseClicked(v));
        }

        initFragment();

        getView(R.id.back_btn).setOnClickListener(v -> onBackClicked(v));
    }

    /**
     * Teachers go to their own course detail; any other user goes to the student info page for the
     * session user id.
     */
    private void onMyCourseClicked(View v) {
        if (AppConfig.isTeacher()) {
            MyCourseDetailAcivity.startForCurrentUser(getActivity());
        } else {
            StudentInfoActivity.start(getActivity(), AppConfig.AppSession.user.userId);
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The subview gets prepareExit and then closeSubview before super finishes, but only while
        // it still exists.
        if (timetableFragment != null) {
            timetableFragment.prepareExit();
            timetableFragment.closeSubview();
        }
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (timetableFragment != null)
            timetableFragment.onActivityRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timetableFragment != null)
            timetableFragment.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        // The subview is released before super.onDestroy and the field is cleared, so the null
        // checks in the other lifecycle methods skip it afterwards.
        if (timetableFragment != null) {
            timetableFragment.release();
            timetableFragment = null;
        }
        super.onDestroy();
    }

    private void initFragment() {
        timetableFragment = new MyTimetableSubview(getActivity(), true);
        FrameLayout container = getContainerLayout();
        // The container background is set before the subview is attached to it.
        container.setBackgroundColor(i.a(R.color.ls_new_color_bg));
        timetableFragment.attachTo(container);
    }

}
