/*
 * Shows a user's tasks as a week calendar with a homework status subview below it. The user comes
 * from the launching intent and feeds both the task provider and the subview; manager sessions
 * also get manage actions. The header buttons and the calendar's week buttons only move the week
 * the calendar shows. A tapped date with non-null data is passed to the status subview through
 * selectDate.
 */
package com.quanevan.tyty.qpinst.ui.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppGlobals;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.LSCalendarView;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort;
import com.quanevan.tyty.inst.ui.group.homework.status.HomeworkStatusSubview;
import com.quanevan.tyty.inst.ui.mine.tasks.UserTasksProvider;

public class AllTasksActivityPort extends ViewBaseActivityPort {

    private SUser user;
    private LSCalendarView calendarView;
    /**
     * Built in initStatusView during onCreate, before the calendar's item listener is set, so
     * onDateSelected always finds it assigned.
     */
    private HomeworkStatusSubview statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initStatusView dereferences user.userId, so this extra must be present before that call
        // runs.
        user = HashUtil.fromIntent(getIntent(), SUser.class);
        setHeaderLayout(R.layout.header_homeworklist_port);
        // 返回今天
        TextView backToday = (TextView) findViewById(R.id.homeworklist_backtoday);
        backToday.setText(R.string.button_j_ri);
        backToday.setOnClickListener(v -> onTodayClicked(v));
        // 返回按钮
        findHeaderView(R.id.back_btn)
                .setOnClickListener(v -> onBackClicked(v));
        //初始化所有作业
        initStatusView();
        // 切换日历
        View lastWeek = findViewById(R.id.homeworklist_lastweek_btn);
        View nextWeek = findViewById(R.id.homeworklist_next_week_btn);

        lastWeek.setOnClickListener(v -> onLastWeekClicked(v));
        nextWeek.setOnClickListener(v -> onNextWeekClicked(v));

        // 设置item
        calendarView = (LSCalendarView) findViewById(R.id.homeworklist_calendar_view);
        // The adapter must be set before the item listener below is registered.
        calendarView.setAdapter(new LSCalendarView.CalendarAdapter(getActivity()));

        calendarView.setOnClickItemListener((data, position) -> onDateSelected(data, position));
    }

    private void onTodayClicked(View view) {
        calendarView.backToToday();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onLastWeekClicked(View view) {
        calendarView.showLastWeek();
    }

    private void onNextWeekClicked(View view) {
        calendarView.showNextWeek();
    }

    /**
     * Taps that carry no date data are ignored rather than forwarded to the subview.
     */
    private void onDateSelected(String data, int position) {
        if (data == null)
            return;

        statusView.selectDate(data);
    }

    private void initStatusView() {
        HomeworkStatusSubview.Options statusTabConfig = new HomeworkStatusSubview.Options()
                        .withDefaults()
                        .setPortMode(true);
        // Manage actions are added on top of the defaults only for a manager session; every other
        // session keeps the port-mode defaults alone.
        if (AppGlobals.appSession.isManager()) {
            statusTabConfig.enableManageActions();
        }
        statusView = new HomeworkStatusSubview(getActivity(), solid.ren.skinlibrary.b.i.c(R.string.title_jrzy),
                new UserTasksProvider(user.userId), user,
                statusTabConfig);
        // create runs before attachTo so the subview exists when it is added to the content
        // layout.
        statusView.create();
        FrameLayout f = getContentLayout();
        f.setBackgroundColor(solid.ren.skinlibrary.b.i.a(R.color.ls_new_color_bg));
        statusView.attachTo(f);
    }

}
