/*
 * Shows one user's tasks for the day picked in a week calendar. start builds the intent through
 * PortChooser, which chooses between this class and AllTasksActivityPort, and carries the SUser
 * through HashUtil; onCreate reads it back. initStatusView builds a TaskStatusList for that user,
 * in teacher mode for teacher accounts, and loads the selected date. From then on, calendar taps
 * and the week and today buttons drive the list. loadCalendarDates gives the calendar a date
 * adapter, filled from getSupportLateTaskDates for teachers and empty otherwise.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SupportLateTaskDateResponse;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.LSCalendarView;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.group.homework.status.TaskStatusList;
import com.quanevan.tyty.inst.ui.mine.task.UserTaskSource;
import com.quanevan.tyty.qpinst.ui.homework.AllTasksActivityPort;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class AllTasksActivity extends ViewBaseActivity {

    private TaskStatusList statusView;

    private LSCalendarView calendarView;

    private SUser user;


    public static void start(ActivityResults results, SUser user, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(results.getContext(), PortChooser.choose(AllTasksActivity.class, AllTasksActivityPort.class));
        // Both start variants set FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance is
        // brought forward instead of a new one being stacked; this variant also delivers a result
        // to callback.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        HashUtil.putExtra(intent, user);
        results.startActivityForResult(intent, callback);
    }
    public static void start(Activity activity, SUser user) {
        Intent intent = new Intent(activity, PortChooser.choose(AllTasksActivity.class, AllTasksActivityPort.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        HashUtil.putExtra(intent, user);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The user extra must be present, because initStatusView reads user.userId.
        user = HashUtil.getExtra(this.getIntent(), SUser.class);

        setHeaderLayout(R.layout.header_homeworklist);

        ColorFiltButton completeButton = findViewById(R.id.homeworklist_backtoday);
        completeButton.setText(i.c(R.string.button_j_ri));
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.backToToday();
            }
        });
        findView(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // initStatusView runs before calendarView is looked up, so the first load uses today's
        // date.
        initStatusView();

        ColorFiltImageView lastWeek = findViewById(R.id.homeworklist_lastweek_btn);
        ColorFiltImageView nextWeek = findViewById(R.id.homeworklist_next_week_btn);
        lastWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.lastWeek();
            }
        });
        nextWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.nextWeek();
            }
        });

        calendarView = findViewById(R.id.homeworklist_calendar_view);
        calendarView.setOnClickItemListener(new LSCalendarView.OnClickItemListener() {
            @Override
            public void onClick(String day, int position) {
                // A tap that yields no day leaves the current list as it is.
                if(day == null) {
                    return;
                }
                statusView.loadDate(day);
            }
        });

        loadCalendarDates();
    }

    private void initStatusView() {
        // Starts from the default options; teacher accounts switch on teacher mode on top of them.
        TaskStatusList.Options filter = new TaskStatusList.Options().defaults();
        if (AppConfig.account.isTeacher()) {
            filter.teacherMode();
        }

        statusView = new TaskStatusList(getActivity(), i.c(R.string.title_jrzy), new UserTaskSource(user.userId), user, filter);
        statusView.setup();
        statusView.loadDate(getSelectedDate());
    }


    private String getSelectedDate() {
        // Falls back to today while calendarView is still null, as it is during initStatusView.
        return calendarView != null ? calendarView.getSelectedDate() : LSCalendarView.today();
    }

    public void loadCalendarDates() {
        if(AppConfig.account.isTeacher()) {
            // Only teachers fetch dates; a failed request still sets an empty adapter, so the
            // calendar gets one either way.
            CourseService.social.getSupportLateTaskDates(new ResponseCallback<SupportLateTaskDateResponse>() {
                @Override
                public void onFinish(SupportLateTaskDateResponse response, Exception e) {
                    if (ResponseChecker2.check(getActivity(), response, e, i.c(R.string.description_s_jian))) {
                        // A null or empty dateList gives setDates an empty list rather than null.
                        List<String> dateList = new ArrayList<>();
                        if (response.dateList != null && response.dateList.size() > 0) {
                            dateList.addAll(response.dateList);
                        }

                        LSCalendarView.DateAdapter adapter = new LSCalendarView.DateAdapter(getActivity());
                        adapter.setDates(dateList);
                        calendarView.setAdapter(adapter);

                    } else {
                        calendarView.setAdapter(new LSCalendarView.DateAdapter(getActivity()));
                    }
                }
            });
        } else {
            calendarView.setAdapter(new LSCalendarView.DateAdapter(getActivity()));
        }
    }
}
