package com.quanevan.tyty.qpinst.activity.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.ui.webview.main.MainHost;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.ClassroomNavigator;
import com.quanevan.tyty.inst.activity.main.MainActivity;
import com.quanevan.tyty.inst.ui.course.remark.RemarkActivity;

/**
 * Portrait home screen in a portrait window. Menu taps pick the portrait screens
 * (MainItemDispatcher reads the screen mode). A bottom tab row switches between the home page
 * (HomePageSubview: banner, achievement, today's timetable, areas, courses and the main menus of
 * the session), today's schedule (TodayScheduleFragment) and the classroom evaluation list
 * (ClassroomEvaluationFragment).
 */
public class MainPortActivity extends MainActivity implements MainHost, ClassroomNavigator {

    public static final int TAB_MENUS = 0;
    public static final int TAB_TODAY = 1;
    public static final int TAB_EVALUATION = 2;

    protected FrameLayout pageContainer;
    protected LinearLayout tabBar;
    protected HomePageSubview homePage;
    protected TodayScheduleFragment todayPage;
    protected FrameLayout evaluationPage;
    protected ClassroomEvaluationFragment evaluationFragment;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pageContainer = new FrameLayout(this);
        root.addView(pageContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(this);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentRoot.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        homePage = new HomePageSubview(this, this);
        menuGrid = homePage.getMenuGrid();
        learningAdapter = homePage.getLearningAdapter();
        todayPage = new TodayScheduleFragment(this, this);
        evaluationPage = new FrameLayout(this);
        evaluationPage.setId(View.generateViewId());

        addTab(getString(R.string.main_tab_menus), TAB_MENUS);
        addTab(getString(R.string.main_tab_today), TAB_TODAY);
        addTab(getString(R.string.m9_tab_evaluation), TAB_EVALUATION);
        setMainPageCallback(this);
        setMainPageHost(this);
        selectTab(TAB_MENUS);
    }

    private void addTab(String title, final int index) {
        Button tab = new Button(this);
        tab.setText(title);
        tab.setOnClickListener(v -> selectTab(index));
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Shows the page of the tab; the today page and the classroom evaluation list are attached on
     * first selection.
     */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        todayPage.detach();
        homePage.detach();
        pageContainer.removeView(evaluationPage);
        if (index == TAB_TODAY) {
            todayPage.attachTo(pageContainer);
            todayPage.setShown(true);
            todayPage.onShowChanged(true);
        } else if (index == TAB_EVALUATION) {
            pageContainer.addView(evaluationPage);
            if (evaluationFragment == null) {
                evaluationFragment = new ClassroomEvaluationFragment();
                evaluationFragment.setHost(this);
                getSupportFragmentManager().beginTransaction().add(evaluationPage.getId(), evaluationFragment).commitNow();
            }
        } else {
            homePage.attachTo(pageContainer);
            homePage.setShown(true);
            homePage.onShowChanged(true);
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public HomePageSubview getHomePage() {
        return homePage;
    }

    public TodayScheduleFragment getTodayPage() {
        return todayPage;
    }

    /** Everything the base refreshes, and the home page's areas (their modules follow the loaded config). */
    @Override
    public void refreshAll() {
        super.refreshAll();
        homePage.showTemplateAreas();
    }

    // No invite screen is in the app yet: say so, as the menu dispatch does.
    @Override
    public void openInvite(String title) {
        Toast.makeText(this, getString(R.string.main_item_not_available), Toast.LENGTH_SHORT).show();
    }

    /** Opens the remark screen of the tapped lecture. */
    @Override
    public void openClassroomEvaluation(String lectureType, String lectureId, String courseTitle, String assistantName, String groupName, String sourceCourseId) {
        SLecture lecture = new SLecture();
        try {
            lecture.id = Long.parseLong(lectureId);
            lecture.lectureType = eLectureType.valueOf(lectureType);
        } catch (IllegalArgumentException e) {
            // an unknown type (or "null") leaves the field unset
        }
        lecture.courseTitle = courseTitle;
        lecture.groupName = groupName;
        lecture.sourceCourseId = sourceCourseId;
        RemarkActivity.launch(this, lecture);
    }
}
