/*
 * Replaces the base activity's layout with a page container above a row of four equal tab buttons.
 * All four pages are built up front except the evaluation fragment, which is added on first use.
 * selectTab removes whatever page is shown and attaches the chosen one; currentTab records it, and
 * the same index marks the highlighted button. The home page's menu grid and achievement adapter
 * are handed to the base class's fields, and showLearning mirrors the base achievement data into
 * the mine page's list. Taps on the mine page and lecture taps from the home page end in
 * MainItemDispatcher, a practice screen or RemarkActivity.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eMineItemActionType;
import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.ui.webview.main.MainHost;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.ClassroomNavigator;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.main.MainActivity;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.tyty.inst.ui.course.remark.RemarkActivity;
import com.quanevan.tyty.inst.ui.homework.MyPracticeDetailActivity_H;
import com.quanevan.tyty.inst.ui.homework.MyPracticeDetailActivity_V;
import com.quanevan.tyty.qpinst.activity.main.adapter.MineAdapter;
import com.quanevan.tyty.qpinst.activity.main.mode.FunctionGroup;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import com.quanevan.tyty.qpinst.activity.section.SectionedList;

import java.util.Arrays;

/**
 * Portrait home screen in a portrait window. Menu taps pick the portrait screens
 * (MainItemDispatcher reads the screen mode). A bottom tab row switches between the home page
 * (HomePageSubview: banner, achievement, today's timetable, areas, courses and the main menus of
 * the session), today's schedule (TodayScheduleFragment) and the classroom evaluation list
 * (ClassroomEvaluationFragment) and the user's mine page (MineAdapter: achievement, the resident
 * entries and the grid of the user's own pages).
 */
public class MainPortActivity extends MainActivity implements MainHost, ClassroomNavigator, MineAdapter.MineListener {

    /**
     * Values match the order of the addTab calls, because selectTab highlights the tab bar child
     * whose position equals the index.
     */
    public static final int TAB_MENUS = 0;
    public static final int TAB_TODAY = 1;
    public static final int TAB_EVALUATION = 2;
    public static final int TAB_MINE = 3;

    protected FrameLayout pageContainer;
    protected LinearLayout tabBar;
    protected HomePageSubview homePage;
    protected TodayScheduleFragment todayPage;
    protected FrameLayout evaluationPage;
    protected ClassroomEvaluationFragment evaluationFragment;
    protected RecyclerView minePage;
    /** The mine page's achievement row: key 0 the achievement, key 1 the study clock record. */
    private final SparseArray<Object> mineAchievement = new SparseArray<>();
    /**
     * Starts at -1 so the first selectTab(TAB_MENUS) is not taken for a reselection and skipped.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, ahead of the base class's setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pageContainer = new FrameLayout(this);
        // Height 0 with weight 1 lets the page container take all the height the tab bar leaves.
        root.addView(pageContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(this);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentRoot.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        homePage = new HomePageSubview(this, this);
        // The base class's menuGrid and learningAdapter fields now point at the home page's views,
        // so whatever the base fills appears on the home tab.
        menuGrid = homePage.getMenuGrid();
        learningAdapter = homePage.getLearningAdapter();
        todayPage = new TodayScheduleFragment(this, this);
        evaluationPage = new FrameLayout(this);
        // A generated id is needed because the fragment transaction in selectTab places the
        // fragment by container id.
        evaluationPage.setId(View.generateViewId());
        SectionedList mineItems = new SectionedList();
        // Section 0 gets the sparse array itself; showLearning later writes into that same object
        // and then only has to notify the adapter.
        mineItems.addItem(0, mineAchievement);
        mineItems.addItem(1, null); // the resident entries (creation, course, exam) need no data
        mineItems.addItem(3, new FunctionGroup(Arrays.asList(
                new UserCenterItem(getString(R.string.mine_item_works), R.drawable.ls_homepage_default, eMineItemActionType.MyProductSubview),
                new UserCenterItem(getString(R.string.mine_item_books), R.drawable.ls_homepage_default, eMineItemActionType.MyBooksTabSubview),
                new UserCenterItem(getString(R.string.mine_item_practice), R.drawable.ls_homepage_default, eMineItemActionType.MyExerciseSubview))));
        minePage = new RecyclerView(this);
        minePage.setLayoutManager(new LinearLayoutManager(this));
        minePage.setAdapter(new MineAdapter(mineItems, this));

        addTab(getString(R.string.main_tab_menus), TAB_MENUS);
        addTab(getString(R.string.main_tab_today), TAB_TODAY);
        addTab(getString(R.string.m9_tab_evaluation), TAB_EVALUATION);
        addTab(getString(R.string.main_tab_mine), TAB_MINE);
        // Callback and host are set before selectTab shows the first page.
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
        // Tapping the tab already shown does nothing, so pages are not detached and attached
        // again.
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        // Every page is taken off first, whichever one is shown; removeView on a view that is not
        // a child of the container leaves the container unchanged.
        todayPage.detach();
        homePage.detach();
        pageContainer.removeView(evaluationPage);
        pageContainer.removeView(minePage);
        if (index == TAB_MINE) {
            pageContainer.addView(minePage);
        } else if (index == TAB_TODAY) {
            todayPage.attachTo(pageContainer);
            todayPage.setShown(true);
            todayPage.onShowChanged(true);
        } else if (index == TAB_EVALUATION) {
            pageContainer.addView(evaluationPage);
            // The fragment is created and committed once, with commitNow adding it before the
            // method returns; later visits only add its container view back.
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

    /** The achievement row of the home page and of the mine page. */
    @Override
    protected void showLearning() {
        super.showLearning();
        mineAchievement.put(0, achievement);
        mineAchievement.put(1, studyClock);
        // minePage is null until initContentView has built it; the data is still stored and shows
        // when the adapter first binds.
        if (minePage != null) {
            minePage.getAdapter().notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- mine page

    @Override
    public boolean onRecordClick(int pos, SUserUsageRecord record) {
        // Returns the dispatcher's result; the record and the position are not read.
        return MainItemDispatcher.start(this, eMainItemActionType.my_course);
    }

    @Override
    public void onMoreClick() {
        MainItemDispatcher.start(this, eMainItemActionType.my_course);
    }

    /** The grid's entries: my works, my books (favourites) and my practice, titled as its cell. */
    @Override
    public boolean onUserItemClick(int pos, UserCenterItem item) {
        if (item.actionType == eMineItemActionType.MyProductSubview) {
            return MainItemDispatcher.start(this, eMainItemActionType.my_work);
        } else if (item.actionType == eMineItemActionType.MyBooksTabSubview) {
            return MainItemDispatcher.start(this, eMainItemActionType.my_collect);
        } else if (item.actionType == eMineItemActionType.MyExerciseSubview) {
            // Portrait mode opens the portrait practice screen titled with the cell's name;
            // otherwise the landscape one opens, which takes no title.
            if (AppConfig.isPortrait()) {
                MyPracticeDetailActivity_V.start(this, item.itemName);
            } else {
                MyPracticeDetailActivity_H.start(this);
            }
            return true;
        }
        // Any other entry is reported as not handled.
        return false;
    }

    @Override
    public void onCreationClick() {
        MainItemDispatcher.start(this, eMainItemActionType.createWork);
    }

    /**
     * Here the course entry opens course management, while the home page's course entry opens my
     * courses.
     */
    @Override
    public void onCourseClick() {
        MainItemDispatcher.start(this, eMainItemActionType.courseManage);
    }

    @Override
    public void onExamClick() {
        MainItemDispatcher.start(this, eMainItemActionType.exam_history);
    }

    // No invite screen is in the app yet: say so, as the menu dispatch does.
    @Override
    public void openInvite(String title) {
        Toast.makeText(this, getString(R.string.main_item_not_available), Toast.LENGTH_SHORT).show();
    }

    /** Opens the remark screen of the tapped lecture. */
    @Override
    public void openClassroomEvaluation(String lectureType, String lectureId, String courseTitle, String assistantName, String groupName, String sourceCourseId) {
        // Builds a bare SLecture from the strings for RemarkActivity. NumberFormatException is an
        // IllegalArgumentException, so a bad id is caught as well. Because the id is parsed first,
        // a lectureId of "abc" leaves both id and type unset, while title, group and source course
        // are still copied.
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
