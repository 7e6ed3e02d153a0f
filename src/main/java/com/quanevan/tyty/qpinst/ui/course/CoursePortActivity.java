/*
 * Course hub screen in a split layout. onCreate reads the optional group and origin from the
 * intent and sets the title. It adds either a right-side "my course" button or, through
 * setLeftTabListLayout, a title menu, and optionally inflates a bottom charge bar. Users with
 * course rights get a course-type management tab, and when no group is given the left pane is
 * filled with a timetable chosen by role. The title menu lists role-dependent entries that open
 * other screens or load the remaining live time into a dialog. Going back posts an event on the
 * shared bus before the default handling.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.apppages.model.ePreSetType;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.SurplusCourseLessonResponse;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.ActivationChecker;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.role.UserRole;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ScrollButton;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.commonqp.customview.LSAlertDialog;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupContainerPort;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupMenu;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSSheetMenuPort;
import com.quanevan.tyty.commonqp.ui.base.SubviewSplitActivityPort;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.nonfinance.course.NFCourseTypeSubview;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.course.courselist.CourseTypeSubview;
import com.quanevan.tyty.inst.ui.course.live.LiveTimeManager;
import com.quanevan.tyty.inst.ui.course.timetable.CourseChargeActivity;
import com.quanevan.tyty.inst.ui.course.timetable.MyTimetableActivity;
import com.quanevan.tyty.qpinst.activity.MyCourseDetailAcivityPort;
import com.quanevan.tyty.qpinst.ui.course.remark.RemarkListActivity;
import com.quanevan.tyty.qpinst.ui.course.stucourse.StuCourseLessonActivity;
import com.quanevan.tyty.qpinst.ui.course.timetable.AdminTimetableSubviewPort;
import com.quanevan.tyty.qpinst.ui.course.timetable.StudentTimetableSubview;
import com.quanevan.tyty.qpinst.ui.course.timetable.TimetableSubview;

import solid.ren.skinlibrary.b.i;

/**
 * 竖屏课程共同页面主activity
 */

public class CoursePortActivity extends SubviewSplitActivityPort{

    private StudentTimetableSubview timetableSubview;
    private SGroupInfo groupInfo = null;

    /**
     * Evaluated once when the activity object is constructed, so later changes to the session
     * flags do not affect this screen.
     */
    private boolean isLiveMode = AppConfig.AppSession.isLiveVersion() && AppConfig.AppSession.isLiveEnabled();
    /**
     * Assigned only when the charge bar is shown; stays null otherwise.
     */
    private TextView surplusLiveTimeView;
    /**
     * Read from the "fromCourse" extra with a default of 0; the value 1 suppresses the course-type
     * tab.
     */
    private int fromCourse;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LSLogUtils.point(ePreSetType.course.toString());


        // Null when the extra is absent. A null group selects the personal timetable below, while
        // the group, null or not, is passed to the course-type tab.
        groupInfo = (SGroupInfo) getIntent().getSerializableExtra("groupInfo");
        fromCourse = getIntent().getIntExtra("fromCourse", 0);

        setLeftButtonLayout();
        setTitle(i.c(R.string.title_jrkc));

        // This is the exact complement of the condition in setLeftTabListLayout, and showMoreMenu
        // always adds the button_wdkc entry. The "my course" entry therefore appears either as
        // this right button or in the title menu, never both.
        if (!AppConfig.InstInfo.isSale() && !UserRole.isInstManager() && !isLiveMode)
        {
            addRightTextButton(i.c(R.string.button_wdkc), 12).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    MyCourseDetailAcivityPort.start(getActivity());
                }
            });
        }

        setSubviewLayout(R.color.ls_new_color_bg);

        // The bottom bar exists only with the charge module enabled and not hidden. Its views are
        // looked up after the stub is inflated, since before that they are not in the hierarchy.
        boolean isShowChargeNote = AppConfig.AppSession.hasChargeModule() && !AppConfig.isChargeHidden();
        if (isShowChargeNote)
        {
            ViewStub stub = (ViewStub) findContentView(R.id.bottom_layout);
            stub.setLayoutResource(R.layout.layout_leftview_container);
            stub.inflate();

            ColorFiltButton chargeNoteButton = (ColorFiltButton)findContentView(R.id.charege_note_btn);
            ImageView courseWhView = (ImageView)findContentView(R.id.course_wh);
            setButtonLabel(chargeNoteButton, R.string.description_ls_live_charge_help_no);
            // The help icon shows only in non-live builds that have a live-charge instruction.
            if(!AppConfig.AppSession.isLiveVersion() && AppConfig.InstInfo.hasLiveChargeInstruction())
                courseWhView.setVisibility(View.VISIBLE);
            else
                courseWhView.setVisibility(View.GONE);

            ColorFiltButton todayButton = (ColorFiltButton)findContentView(R.id.course_today_tea);
            setButtonLabel(todayButton, R.string.button_today_course);
            setupClickStyle(todayButton, false);
            todayButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    MyTimetableActivity.start(getActivity());
                }
            });

            setupClickStyle(chargeNoteButton, true);
            chargeNoteButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    startActivity(new Intent(CoursePortActivity.this, CourseChargeActivity.class));
                }
            });
            chargeNoteButton.setCanClickableWithoutAlpha(AppConfig.InstInfo.hasLiveChargeInstruction());

            setupClickStyle(surplusLiveTimeView = (TextView) findContentView(R.id.surplus_live_time_long_tv), true);
            surplusLiveTimeView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    startActivity(new Intent(CoursePortActivity.this, CourseChargeActivity.class));
                }
            });
            // Taps on the remaining-time label depend on hasLiveChargeInstruction; the charge
            // button gets the same flag through setCanClickableWithoutAlpha.
            surplusLiveTimeView.setClickable(AppConfig.InstInfo.hasLiveChargeInstruction());
        }

        ButtonsContainer buttonsContainer = findViewById(R.id.scrollview);

        //机构课程类型管理
        if (AppConfig.AppSession.canManageCourse() || AppConfig.AppSession.canManageCourseType() || AppConfig.AppSession.canArrangeCourse()) {
            // Example: fromCourse 1 skips the tab even for a manager, while any other value,
            // including the default 0, adds it.
            if(1 != fromCourse){
                int stringId = R.string.title_course_manage;
                // Non-finance institutions use the button_course_type title instead of
                // title_course_manage.
                if (AppConfig.isNonFinance()) {
                    stringId = R.string.button_course_type;
                }
                showCourseTypeTab(buttonsContainer, stringId, groupInfo);
            }
        }

        // 个人课表
        if (groupInfo == null) {
            //有管理员权限的老师
            if (UserRole.isAdminTeacher()) {
                // Role order matters: an admin teacher gets the admin timetable even if also a
                // student, only other students get the student view, and everyone else gets
                // TimetableSubview with false.
                setLeftHelper(new AdminTimetableSubviewPort(getActivity()));
            }
            //作为学生，显示学生课表
            else if(AppConfig.AppSession.isStudent()){
                timetableSubview = new StudentTimetableSubview(getActivity());
                setLeftHelper(timetableSubview);

                // The left area keeps the helper just set; its padding is removed, and the
                // timetable opens on the current date.
                leftLayout.setPadding(0, 0, 0, 0);
                timetableSubview.showDate(DateUtils.Companion.getCurrentDate(true));
            }
            else {
                // The admin branch keeps the left padding and sets no date; this branch matches
                // the student one.
                TimetableSubview subview = new TimetableSubview(getActivity(), false);
                setLeftHelper(subview);

                leftLayout.setPadding(0, 0, 0, 0);
                subview.showDate(DateUtils.Companion.getCurrentDate(true));
            }
        }
    }

    @Override
    protected void setLeftTabListLayout() {

        // Shows a title menu instead of the base tab list for sales institutions, institution
        // managers and live mode.
        if (AppConfig.InstInfo.isSale() || UserRole.isInstManager() || isLiveMode) {
            setTitleMenuButton(i.c(R.string.title_cloud_classroom), R.drawable.icon_more_vertical_portrait, this::showMoreMenu);
        }else {
            super.setLeftTabListLayout();
        }
    }

    private void showMoreMenu(View v) {

        // 未激活时不允许点击
        if (!ActivationChecker.isActivated(getActivity()))
            return;

        LSPopupMenu.PopupMenuBuilder builder = new LSPopupMenu.PopupMenuBuilder();
        // Entries are added in display order. Example: a non-manager in live mode, with remarks
        // shown and live-time permission, sees button_wdkc, button_khdp, message_live_time and
        // button_live_now.
        if (UserRole.isInstManager()) {
            builder.addItem(i.c(R.string.button_skjd), this::openInstCourseProgress);
        }
        {
            // Added for every user who reaches the menu.
            builder.addItem(i.c(R.string.button_wdkc), this::openTeacherCourse);
        }
        if (!AppConfig.isRemarkHidden()) {
            builder.addItem(i.c(R.string.button_khdp), this::openRemarkList);

        }
        if (UserRole.isInstManager()) {
            builder.addItem(i.c(R.string.button_stu_course_lesson), this::openStuCourseLesson);
        }
        // 是否显示直播时长按钮
        if (UserRole.canShowLiveTime()) {
            // This entry and the live-now entry below load and show the remaining live time the
            // same way.
            builder.addItem(i.c(R.string.message_live_time), this::showLiveTimeNow);
        }

        //直播模式显示直播
        if (isLiveMode) {
            builder.addItem(i.c(R.string.button_live_now), this::showLiveTimeLater);
        }
        builder.setOffset(AppConfig.DisplayConfig.screenAdapter.resizePt(5)).setWidth(220).setGravity(LSSheetMenuPort.PopwindowGravity.Right)
                .build(getActivity(), v).show(LSPopupContainerPort.eDirection.eBottomRight);
    }

    private void openInstCourseProgress(View v) {
        InstCourseProgressActivity.start(getActivity());
    }

    /**
     * Does nothing for users who are not teachers.
     */
    private void openTeacherCourse(View v) {
        if (UserRole.isTeacher()) {
            TeacherCourseActivity.start(getActivity());
        }
    }

    private void openRemarkList(View v) {
        RemarkListActivity.start(getActivity());
    }

    private void openStuCourseLesson(View v) {
        StuCourseLessonActivity.start(getActivity());
    }

    private void showLiveTimeNow(View v) {
        loadSurplusLiveTime();
    }

    private void showLiveTimeLater(View v) {
        loadSurplusLiveTime();
    }

    /**
     * Adds one scroll button paired with a course-type fragment under the tag
     * "arrange_course_tag"; the fragment class depends on whether the institution is non-finance.
     */
    private void showCourseTypeTab(ButtonsContainer buttonsContainer, int title, SGroupInfo groupInfo)
    {
        ScrollButton button = (ScrollButton) buttonsContainer.addButton(this);
        BaseCourseFragment fragment;
        // 机构课程类型管理
        if (AppConfig.isNonFinance()) {
            fragment = new NFCourseTypeSubview(getActivity(), groupInfo);
        } else {
            fragment = new CourseTypeSubview(getActivity(), groupInfo);
        }
        addTab(button, i.c(title), fragment, "arrange_course_tag");
    }

    private void loadSurplusLiveTime() {
        // The dialog appears only when ResponseChecker2.check accepts the response; otherwise
        // nothing is shown here.
        LiveTimeManager.getInstance().requestSurplusTime(getActivity(), new ResponseCallback<SurplusCourseLessonResponse>() {

            @Override
            public void onFinish(SurplusCourseLessonResponse r, Exception e) {
                if (ResponseChecker2.check(getActivity(), r, e, i.c(R.string.message_tst_get_live_time_long), false, true)) {

                    boolean isNegative = false;
                    // The sign is stripped first so that / and % both give non-negative parts, and
                    // a single "-" is prefixed to the whole duration. Example: available -125
                    // becomes 125, giving 125/60 = 2 and 125%60 = 5 after the "-". This also
                    // overwrites r.available in the response.
                    if (r.available < 0) {
                        r.available = -r.available;
                        isNegative = true;
                    }

                    String hourStr = String.format(i.c(R.string.description_surplus_live_hour), r.available / 60);
                    String minuteStr = String.format(i.c(R.string.description_surplus_live_minute), r.available % 60);
                    String msg = i.c(R.string.description_ls_live_charge_help_no) + (isNegative ? "-" : "") + hourStr + minuteStr;

                    LSAlertDialog alertDialog = new LSAlertDialog(getActivity());
                    alertDialog.setTitleText(i.c(R.string.title_live_time));
                    alertDialog.setMessageText(msg);
                    alertDialog.setTipText(i.c(R.string.message_live_tip));
                    alertDialog.setMessageGravity(Gravity.CENTER);
                    // The confirm handler is empty, so confirming only dismisses whatever the
                    // dialog itself does, with no further action here.
                    alertDialog.setConfirmButton(i.c(R.string.button_wzdl_le), CoursePortActivity::onConfirm);
                    alertDialog.show();
                }
            }
        });
    }

    private static void onConfirm(View button) {}

    @Override
    public void onBackClick()
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Posts event code 42 with true on the shared event bus before the default back handling
        // runs; onBackClick routes through here, so both back paths post it.
        AppConfig.DisplayConfig.eventBus.post(42, Boolean.valueOf(true));
        super.onBackPressed();
    }
}
