/*
 * Builds a split screen whose left column is a vertical list of tab buttons, each bound to a
 * course-related subview, and sets it up from launch extras. The static launchers put groupInfo,
 * fromCourse, showMyCourse and showCourseTab into the intent, and onCreate reads them back into
 * fields. setupTabs then adds the buttons in a fixed order, and the title lookups and offsets
 * depend on that order. In live-charge mode a bottom bar is inflated and the remaining live time
 * is fetched asynchronously into its text view. Back and close both go through onBackPressed,
 * which posts two event-bus events before finishing.
 */
package com.quanevan.tyty.inst.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.app.eLan;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.ePreSetType;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.SurplusCourseLessonResponse;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.feature.FeatureSwitches;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.VerticalScrollButtonsView;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.common.customView.ScrollButton;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.nonfinance.lesson.NFStudentCourseLessonSubview;
import com.quanevan.tyty.inst.nonfinance.course.NFCourseTypeSubview;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.course.lesson.StudentCourseLessonSubview;
import com.quanevan.tyty.inst.ui.course.smartclass.SmartClassSubview;
import com.quanevan.tyty.inst.ui.course.livetime.SurplusLiveTimeLoader;
import com.quanevan.tyty.inst.ui.course.courselist.CourseTypeSubview;
import com.quanevan.tyty.inst.ui.course.progress.CourseProgressSubview;
import com.quanevan.tyty.inst.ui.course.remark.CourseRemarkSubview;
import com.quanevan.tyty.inst.ui.course.remark.eRemarkFromType;
import com.quanevan.tyty.inst.ui.course.timetable.AdminTimetableSubview;
import com.quanevan.tyty.inst.ui.course.timetable.CourseChargeActivity;
import com.quanevan.tyty.inst.ui.course.timetable.MyTimetableActivity;
import com.quanevan.tyty.inst.ui.course.timetable.MyTimetableSubview;
import com.quanevan.tyty.inst.ui.course.timetable.TimeTableSubview;
import com.quanevan.tyty.inst.ui.mine.MyCoursesView;
import com.quanevan.tyty.qpinst.ui.course.CoursePortActivity;

public class CourseActivity extends SubviewSplitActivity {

    public static void launchWithGroup(BaseActivity activity, SGroupInfo groupInfo, boolean showMyCourse) {
        // PortChooser.choose picks which of the two activity classes starts. fromCourse is fixed
        // at 3 here, and onCreate reads all three extras back.
        Intent i = new Intent(activity, PortChooser.choose(CourseActivity.class, CoursePortActivity.class));
        i.putExtra("groupInfo", groupInfo);
        i.putExtra("fromCourse", 3);
        i.putExtra("showMyCourse", showMyCourse);
        activity.startActivity(i);
    }

    public static void launchFromCourse(BaseActivity activity, int fromCourse) {
        // showMyCourse is not set here, so onCreate defaults it to true and the my-course button
        // then depends only on its feature switch.
        Intent i = new Intent(activity, PortChooser.choose(CourseActivity.class, CoursePortActivity.class));
        i.putExtra("fromCourse", fromCourse);
        activity.startActivity(i);
    }

    /**
     * fromCourse is fixed at 1: the course-manage button is skipped, and the arrange/series-course
     * buttons can appear. courseTab is matched against button titles and tags (the menu entries give tags).
     */
    public static void launchWithTab(BaseActivity activity, String courseTab) {
        Intent i = new Intent(activity, PortChooser.choose(CourseActivity.class, CoursePortActivity.class));
        i.putExtra("fromCourse", 1);
        i.putExtra("showCourseTab", courseTab);
        activity.startActivity(i);
    }

    /**
     * Non-null only when launched with a group. In that case setupTabs skips the timetable,
     * smart-class, arrange, progress, remark and student-course buttons, and the value is passed
     * into each course-type subview.
     */
    private SGroupInfo groupInfo = null;

    private TimeTableSubview timeTableSubview;
    private MyTimetableSubview myTimetableSubview;

    /**
     * Read from the intent and 0 when absent. A value of 1 skips the course-manage button and
     * allows the arrange and series-course buttons; 4 makes the admin timetable a TimeTableSubview
     * with a close handler.
     */
    private int fromCourse;
    /**
     * True only when fromCourse is 1 and the course config has series courses; it gates both the
     * smart-class button and ensureCourseTabShown.
     */
    private boolean showSeriesCourses;

    /**
     * Makes ensureCourseTabShown act at most once per activity instance.
     */
    private boolean courseTabShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        LSLogUtils.point(ePreSetType.course.toString());

        groupInfo = (SGroupInfo) getIntent().getSerializableExtra("groupInfo");
        boolean showMyCourse = getIntent().getBooleanExtra("showMyCourse", true);
        fromCourse = getIntent().getIntExtra("fromCourse", 0);
        String showCourseTab = getIntent().getStringExtra("showCourseTab");
        showSeriesCourses = (fromCourse == 1 && AppConfig.courseConfig.hasSeriesCourses());

        setLeftButtonListLayout();

        // The bottom bar exists only in live-charge mode, so the views found below, including
        // surplusLiveTimeView, are assigned only on this path.
        if (FeatureSwitches.isLiveChargeMode()) {
            ViewStub bottomViewStub = (ViewStub) findView(R.id.bottom_layout);
            bottomViewStub.setLayoutResource(R.layout.layout_leftview_container);
            bottomViewStub.inflate();

            ColorFiltButton chargeNoteButton = (ColorFiltButton) findView(R.id.charege_note_btn);
            ImageView chargeHelpIcon = (ImageView) findView(R.id.course_wh);
            setLabel(chargeNoteButton, R.string.description_ls_live_charge_help_no);
            // The help icon shows only when charges are not hidden and a charge instruction is
            // configured.
            if (!AppConfig.appSession.isChargeHidden() && AppConfig.courseConfig.hasLiveChargeInstruction()) {
                chargeHelpIcon.setVisibility(View.VISIBLE);
            } else {
                chargeHelpIcon.setVisibility(View.GONE);
            }

            ColorFiltButton todayButton = (ColorFiltButton) findView(R.id.course_today_tea);
            setLabel(todayButton, R.string.button_today_course);
            setClickEnabled( todayButton , false);
            todayButton.setOnClickListener((v) -> onTodayCourseClick(v));

            setClickEnabled(chargeNoteButton, true);
            chargeNoteButton.setOnClickListener((v) -> onChargeNoteClick(v));
            //扣费说明功能关闭时 监听不可用，但也不显示变灰变淡的效果
            chargeNoteButton.setCanClickableWithoutAlpha(AppConfig.courseConfig.hasLiveChargeInstruction());

            surplusLiveTimeView = (TextView) findView(R.id.surplus_live_time_long_tv);
            setClickEnabled(surplusLiveTimeView, true);
            surplusLiveTimeView.setOnClickListener((v) -> onSurplusLiveTimeClick(v));
            // After the listener is set, clickability is tied to whether a charge instruction is
            // configured.
            surplusLiveTimeView.setClickable(AppConfig.courseConfig.hasLiveChargeInstruction());
            // Called after surplusLiveTimeView is assigned, because the response callback writes
            // to it.
            loadSurplusLiveTime();
        }

        setupTabs(showMyCourse, showCourseTab);
    }

    private void onTodayCourseClick(View v) {
        MyTimetableActivity.launch(getBaseActivity());
    }

    private void onChargeNoteClick(View v) {
        Intent i = new Intent(this, CourseChargeActivity.class);
        startActivity(i);
    }

    private TextView surplusLiveTimeView;

    private void onSurplusLiveTimeClick(View v) {
        Intent i = new Intent(this, CourseChargeActivity.class);
        startActivity(i);
    }

    /**
     * Buttons appear in the order of the add calls below. Course manage comes first; without a
     * group, timetable, smart class, arrange course, progress, remark and student course follow;
     * my course comes last. indexOfTitle and the offsets rely on this order.
     */
    private void setupTabs(boolean showMyCourse, String showCourseTab) {
        VerticalScrollButtonsView scrollview = (VerticalScrollButtonsView) findViewById(R.id.scrollview);

        addCourseManageButton(scrollview);

        if (groupInfo == null) {

            addTimetableButton(scrollview);
            addSmartClassButton(scrollview);
            addArrangeCourseButton(scrollview);

            //课程进度
            ScrollButton courseprogressButton = (ScrollButton) scrollview.newButton(this);
            setupButton(courseprogressButton, solid.ren.skinlibrary.b.i.c(R.string.button_skjd), new CourseProgressSubview(getBaseActivity()), "course_progress_tag");

            ScrollButton courseRemarkButton = (AppConfig.appState.isEn()) ? (ScrollButton) scrollview.newEnButton(this) : (ScrollButton) scrollview.newCnButton(this);
            setupButton(courseRemarkButton, solid.ren.skinlibrary.b.i.c(R.string.button_khdp), new CourseRemarkSubview(getBaseActivity(), AppConfig.appSession.account.userId, "", solid.ren.skinlibrary.b.i.c(R.string.button_khdp), eRemarkFromType.fromClass, null, true), "lecture_remark_tag");

            // 学生课程
            ScrollButton memberCourserButton = (ScrollButton) scrollview.newCnButton(this);
            // Non-finance builds use the NF subview variant, with the same title and tag.
            if(AppConfig.isNonFinance()) {
                setupButton(memberCourserButton, solid.ren.skinlibrary.b.i.c(R.string.button_stu_course_lesson), new NFStudentCourseLessonSubview(getBaseActivity()), "member_period_tag");
            }else {
                setupButton(memberCourserButton, solid.ren.skinlibrary.b.i.c(R.string.button_stu_course_lesson), new StudentCourseLessonSubview(getBaseActivity()), "member_period_tag");
            }
        }

        // Needs both the feature switch and the showMyCourse extra, which defaults to true.
        if (FeatureSwitches.isMyCourseEnabled() && showMyCourse) {
            //我的课程
            ScrollButton myCourseButton = (ScrollButton) scrollview.newButton(this);
            setupButton(myCourseButton, R.string.button_wdkc, new MyCoursesView(getBaseActivity(), AppConfig.appSession.account.userId, solid.ren.skinlibrary.b.i.c(R.string.button_wdkc)), "my_course_tag");
        }

        // With no requested tab the helper offset goes to 0. Otherwise it jumps to the button
        // whose title matches the requested tab.
        if (TextUtils.isEmpty(showCourseTab)) {
            setSubviewHelperOffset(0);
        } else {
            scrollToTitle(showCourseTab);

            // index is negative when no title matches, and the runnable checks for that before
            // touching any child.
            final int index = getSubviewHelper().indexOfTitle(showCourseTab);
            // Posted so it runs after layout, when child tops and the view height are measured.
            // Example: a child top of 900 with a measured height of 600 scrolls to 900, while a
            // top of 400 is already visible and nothing scrolls.
            scrollview.getLayout().post(new Runnable() {
                @Override
                public void run() {
                    if (scrollview.getLayout().getChildCount() > 0 && index >= 0) {
                        View child = scrollview.getLayout().getChildAt(index);
                        int top = child.getTop();

                        if (top > scrollview.getMeasuredHeight()) {
                            scrollview.smoothScrollTo(0, top);
                        }
                    }
                }
            });
        }
    }

    private void addCourseManageButton(ButtonsContainer scrollview) {
        // Skipped when fromCourse is 1. Non-finance builds label the button as course type instead
        // of course manage.
        if (FeatureSwitches.isCourseManageEnabled() && 1 != fromCourse) {
            // 课程管理
            addCourseTypeButton(scrollview, AppConfig.isNonFinance()?R.string.button_course_type:R.string.title_course_manage, groupInfo);
        }
    }

    private void addTimetableButton(ButtonsContainer scrollview) {
        if (FeatureSwitches.isTimetableAdmin()) {
            // fromCourse 4 takes a new button backed by TimeTableSubview with onCloseClick as its
            // handler. Otherwise the button is added under one title, set up under another and
            // backed by AdminTimetableSubview.
            boolean isFromCourseSchedule = fromCourse == 4;
            ScrollButton timetableButton = (ScrollButton) (isFromCourseSchedule ? scrollview.newCnButton(this) : scrollview.addButton(this, solid.ren.skinlibrary.b.i.c( R.string.button_jgkb)));

            if (isFromCourseSchedule) {
                timeTableSubview = new TimeTableSubview(getBaseActivity());
                setupButton(timetableButton, solid.ren.skinlibrary.b.i.c(R.string.button_jgkb), "time_table_tag", timeTableSubview, this::onCloseClick);
            } else {
                setupButton(timetableButton, solid.ren.skinlibrary.b.i.c(R.string.button_kcb), new AdminTimetableSubview(getBaseActivity()), "time_table_tag");
            }

            // The layout style is applied to the content view in both admin cases.
            AppConfig.displayConfig.layoutSettings.styleHelper.apply(timetableButton.contentView, true);

        } else {
            //我的课表
            ScrollButton timetableButton = (ScrollButton) scrollview.addButton(this, solid.ren.skinlibrary.b.i.c(R.string.button_wdkb));
            myTimetableSubview = new MyTimetableSubview(this);
            // The handler moves the helper offset to 0 when fromCourse is 1, and otherwise to 1
            // only if scheduling is enabled; it then resets the timetable date from DateUtils.
            setupButton(timetableButton, solid.ren.skinlibrary.b.i.c(R.string.button_kcb), "time_table_tag", myTimetableSubview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1== fromCourse) {
                            setSubviewHelperOffset(0);
                        } else {
                            setSubviewHelperOffset(FeatureSwitches.isScheduleEnabled() ? 1 : 0);
                        }
                        myTimetableSubview.setDate(DateUtils.helper.getDateString(true));
                    }
                });
        }
    }

    /**
     * Close handler for the fromCourse 4 timetable, the only case in which timeTableSubview is
     * assigned; it sets offset 1 and resets that subview's date.
     */
    private void onCloseClick(View view){
        setSubviewHelperOffset(1);
        timeTableSubview.setDate(DateUtils.helper.getDateString(true));
    }

    private void addSmartClassButton(ButtonsContainer scrollview){
        if (showSeriesCourses) {
            ScrollButton smartClassButton = (AppConfig.appState.language == eLan.en)? (ScrollButton) scrollview.newEnButton(this):(ScrollButton) scrollview.newCnButton(this);
            // The same title is used for the button and passed into the subview.
            String smartClassesName = MainDataHelper.getItemTitle(eMainItemActionType.seriesCourses);
            setupButton(smartClassButton, smartClassesName, new SmartClassSubview(getBaseActivity(), smartClassesName), "smart_class_tag");
        }
    }

    private void addArrangeCourseButton(ButtonsContainer scrollview){
        // Only for fromCourse 1. Non-finance builds always add a course-type button, while others
        // add a scheduling button only when scheduling is enabled. It shares its tag with the
        // course-manage button, which fromCourse 1 never adds.
        if (1 == fromCourse) {

            if(AppConfig.isNonFinance()) {
                addCourseTypeButton(scrollview, R.string.button_course_type , groupInfo);
            }else{
                if (FeatureSwitches.isScheduleEnabled()) {
                    addCourseTypeButton(scrollview, R.string.title_course_scheduling, groupInfo);
                }
            }

        }
    }

    /**
     * Sets the helper offset to 1 once per activity instance, and only when the smart-class button
     * was added; later calls do nothing.
     */
    public void ensureCourseTabShown() {
        if (showSeriesCourses) {
            if (!courseTabShown) {
                setSubviewHelperOffset(1);
                courseTabShown = true;
            }
        }
    }

    /**
     * The subview class follows the build type, non-finance or not, and the given groupInfo, which
     * may be null, is passed through unchanged.
     */
    private void addCourseTypeButton(ButtonsContainer scrollview, int res, SGroupInfo groupInfo){
        ScrollButton arrangeCourseButton = (ScrollButton) scrollview.newButton(this);
        BaseCourseFragment subview = AppConfig.isNonFinance()
                ? new NFCourseTypeSubview(getBaseActivity(), groupInfo)
                : new CourseTypeSubview(getBaseActivity(), groupInfo);
        setupButton(arrangeCourseButton,
                solid.ren.skinlibrary.b.i.c(res),
                subview,
                "arrange_course_tag");
    }

    private void loadSurplusLiveTime() {
        // When the response check passes, the available value is split into an hour part (divided
        // by 60) and a minute part (remainder of 60).
        SurplusLiveTimeLoader.getInstance().load(getBaseActivity(), new ResponseCallback<SurplusCourseLessonResponse>() {

            @Override
            public void onFinish(SurplusCourseLessonResponse result, Exception error) {
                handleResponse(result, error);
            }

            public void handleResponse(SurplusCourseLessonResponse response, Exception e) {
                if (ResponseChecker2.check(getBaseActivity(), response, e, solid.ren.skinlibrary.b.i.c(R.string.message_tst_get_live_time_long), false, true)) {
                    boolean symbol = false;
                    // A negative value is negated in place on the response and then shown with a
                    // leading minus. For example, -75 becomes 75, which gives hour 1 and minute
                    // 15, displayed as a minus followed by both parts.
                    if (response.available < 0) {
                        response.available = -response.available;
                        symbol = true;
                    }
                    String hour = String.format(solid.ren.skinlibrary.b.i.c(R.string.description_surplus_live_hour), response.available / 60);
                    String minute = String.format(solid.ren.skinlibrary.b.i.c(R.string.description_surplus_live_minute), response.available % 60);
                    surplusLiveTimeView.setText((symbol ? "-" : "") + hour + minute);
                }
            }
        });

    }

    @Override
    public void closeActivity() {
        // Routes through onBackPressed so closing also posts both events.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both events are posted before super.onBackPressed finishes the activity.
        AppConfig.displayConfig.eventBus.post(42, true);
        AppConfig.displayConfig.eventBus.post(137, null);
        super.onBackPressed();
    }
}
