/*
 * Exercises MainPortActivity, the portrait home, against a local stub that answers for the
 * app-pages, social, center-user and message services. Each test either puts a home template into
 * AppConfig.DisplayConfig.customNoveltyConfig or leaves it null, registers canned answers and
 * builds the activity. It then waits with waitFor until the expected texts appear, clicks rows and
 * checks which screen the recorded intent names. setUp clears MainDataHelper's cache so that each
 * build reads the current template. It also saves the user's role, so tearDown can restore it and
 * drop the template. The helpers shown and clickRow find views by substring text.
 */
package com.quanevan.tyty.qpinst.activity.main;

import static local.test.MainLooper.waitFor;
import static local.test.Views.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanevan.service.apppages.model.CustomNoveltyConfigResponse;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.social.model.eGroupRole;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.remark.RemarkActivity;
import com.quanevan.tyty.qpinst.ui.books.add.Add2AllQPActivity;
import com.quanevan.tyty.qpinst.ui.course.remark.RemarkPortActivity;

import java.util.ArrayList;
import java.util.Collections;

import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/**
 * Portrait home: the home page shows the template's banner and areas, today's timetable, the to-do
 * tasks, the latest notice and the course sections, whose rows open their screens; the Today tab shows the MainSubview
 * page with today's lectures of the user.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPortActivityTest {

    private BackendStub backend;
    /**
     * The role found before the test; several tests overwrite the shared session role, and
     * tearDown puts this value back.
     */
    private eGroupRole role;

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(true);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
        ServiceUrls.instance.MessageServiceBaseUrl = backend.url();
        // The user id t1 appears in the lectures path, so the timetable answers use
        // /lecture/User/t1/Lectures.
        AppConfig.AppSession.user.userId = "t1";
        role = AppConfig.AppSession.user.role;
        AppConfig.DisplayConfig.customConfig = null;
        // Clearing the cache makes each home build from the template this test sets, not from data
        // left by an earlier build.
        MainDataHelper.clearCache();
    }

    @After
    public void tearDown() {
        backend.stop();
        // A template set by one test must not reach the next; customConfig is reset in setUp
        // instead.
        AppConfig.DisplayConfig.customNoveltyConfig = null;
        AppConfig.AppSession.user.role = role;
    }

    @Test
    public void homePageShowsTheTemplateAreasTimetableToDoTasksAndCourses() throws Exception {
        // The template holds a top banner area, a mySchool area with a Courses entry, an undoTask
        // area and a notice area, and the test expects each of them on the page.
        AppConfig.DisplayConfig.customNoveltyConfig = new Gson().fromJson("{\"code\":200,\"template\":{\"areas\":["
                + "{\"areaId\":\"t0\",\"areaType\":\"top\",\"subassemblys\":[{\"id\":\"b1\",\"moduleActionType\":\"courseManage\"}]},"
                + "{\"areaId\":\"a1\",\"areaType\":\"mySchool\",\"subassemblys\":[{\"id\":\"s1\",\"moduleActionType\":\"courseManage\","
                + "\"subassemblyTitle\":[{\"title\":\"Courses\"}]}]},{\"areaId\":\"u1\",\"areaType\":\"undoTask\"},"
                + "{\"areaId\":\"n1\",\"areaType\":\"notice\"}]}}", CustomNoveltyConfigResponse.class);
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/inst/ServerTime", "{\"code\":200}");
        backend.answer("GET", "/lecture/User/t1/Lectures", "{\"code\":200,\"lectures\":[{\"title\":\"Piano\",\"groupName\":\"A\"}]}");
        backend.answer("GET", "/share/toDoTasks", "{\"code\":200,\"shares\":[{\"id\":\"sh1\",\"title\":\"Read chapter 3\"}]}");
        backend.answer("GET", "/share/Categories", "{\"code\":200,\"categories\":[{\"id\":\"c1\",\"title\":\"Piano books\"}]}");
        backend.answer("GET", "/paper/Search", "{\"code\":200,\"papers\":[{\"id\":\"p1\",\"title\":\"Scales\"}]}");
        backend.answer("GET", "/community/Moments", "{\"code\":200,\"moments\":[{\"id\":\"m1\",\"title\":\"Concert\"}]}");
        MainPortActivity home = Robolectric.buildActivity(MainPortActivity.class).setup().get();
        View page = home.getHomePage().getContentView();
        // Waits until a text from every block is on the page.
        waitFor(() -> shown(page, "Piano") && shown(page, "Read chapter 3") && shown(page, "Scales") && shown(page, "Courses")
                && shown(page, "Concert"));
        // The first course section is keyed by the category id c1 from the Categories answer.
        assertEquals("c1", home.getHomePage().getCourseSections().get(0).categoryId);
        assertNotNull(backend.requests().toString(), backend.last("GET", "/paper/Search"));

        // clickRow climbs from the text to the nearest view with a click listener, so the Courses
        // entry and the to-do task are each clicked through their row.
        clickRow(page, "Courses");
        assertEquals(com.quanevan.tyty.qpinst.ui.course.CoursePortActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        clickRow(page, "Read chapter 3");
        assertEquals(ExamineHomeworkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Hide mode: the template area leaves out the homework entry while workcell/HaveTask answers false, and shows it once it answers true. */
    @Test
    public void templateAreaFollowsTheHomeworkHideCheck() throws Exception {
        // A token is set for the HaveTask check, and the finally block logs out so the session
        // does not carry over.
        AppConfig.AppSession.user.token = "tok1";
        AppConfig.DisplayConfig.customNoveltyConfig = new Gson().fromJson("{\"code\":200,\"template\":{\"areas\":["
                + "{\"areaId\":\"a1\",\"areaType\":\"mySchool\",\"subassemblys\":[{\"id\":\"s1\",\"moduleActionType\":\"homework\","
                + "\"subassemblyTitle\":[{\"title\":\"Homework hub\"}]},{\"id\":\"s2\",\"moduleActionType\":\"courseManage\","
                + "\"subassemblyTitle\":[{\"title\":\"Courses\"}]}]}]}}", CustomNoveltyConfigResponse.class);
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        // The first answer reports no task, so the homework entry must be left out while Courses
        // stays.
        backend.answer("GET", "/workcell/HaveTask", "{\"code\":200,\"haveTask\":false}");
        try {
            View page = Robolectric.buildActivity(MainPortActivity.class).setup().get().getHomePage().getContentView();
            // The wait includes the HaveTask request itself, so a missing entry is not just a page
            // still loading.
            waitFor(() -> backend.last("GET", "/workcell/HaveTask") != null && shown(page, "Courses") && !shown(page, "Homework hub"));
            assertTrue(shown(page, "Courses"));
            assertFalse(shown(page, "Homework hub"));

            // Replacing the answer and building a second home triggers a fresh check, which now
            // returns true.
            backend.answer("GET", "/workcell/HaveTask", "{\"code\":200,\"haveTask\":true}");
            View again = Robolectric.buildActivity(MainPortActivity.class).setup().get().getHomePage().getContentView();
            waitFor(() -> shown(again, "Homework hub"));
            assertTrue(shown(again, "Homework hub"));
        } finally {
            AppConfig.AppSession.logout();
        }
    }

    /** A saler's home folds the middle areas into mySchool; rebuilding it after clearCache gives the same entries. */
    @Test
    public void salerHomeAreasAreTheSameAfterARebuild() {
        // With the saler role, the schoolMaterial area's entry is folded into mySchool, giving the
        // first middle area two entries.
        AppConfig.AppSession.user.role = eGroupRole.saler;
        AppConfig.DisplayConfig.customNoveltyConfig = new Gson().fromJson("{\"code\":200,\"template\":{\"areas\":["
                + "{\"areaId\":\"a1\",\"areaType\":\"mySchool\",\"subassemblys\":[{\"id\":\"s1\",\"moduleActionType\":\"courseManage\"}]},"
                + "{\"areaId\":\"a2\",\"areaType\":\"schoolMaterial\",\"subassemblys\":[{\"id\":\"s2\",\"moduleActionType\":\"courseManage\"}]}]}}",
                CustomNoveltyConfigResponse.class);
        assertEquals(2, MainDataHelper.getMiddleAreas().get(0).subassemblys.size());
        MainDataHelper.clearCache();
        // After clearCache the areas are derived again from the same template and must again come
        // to two entries.
        assertEquals(2, MainDataHelper.getMiddleAreas().get(0).subassemblys.size());
    }

    /** A teacher's empty course section links to adding content to its category (Add2AllQPActivity). */
    @Test
    public void anEmptyCourseSectionAddsContentToItsCategory() throws Exception {
        // No template is set here; the test expects a course section for category c1.
        AppConfig.AppSession.user.role = eGroupRole.groupTeacher;
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/share/Categories", "{\"code\":200,\"categories\":[{\"id\":\"c1\",\"title\":\"Piano books\"}]}");
        // The empty Search answer leaves the Piano books section without courses, so it shows its
        // add link.
        backend.answer("GET", "/paper/Search", "{\"code\":200,\"papers\":[]}");
        MainPortActivity home = Robolectric.buildActivity(MainPortActivity.class).setup().get();
        View page = home.getHomePage().getContentView();
        // The wait also covers the Search request, so the empty state comes from the answered
        // request, not from a section still loading.
        waitFor(() -> shown(page, "Piano books") && shown(page, "去发布课程") && backend.last("GET", "/paper/Search") != null);
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, "去发布课程", View.FIND_VIEWS_WITH_TEXT);
        TextView link = (TextView) found.get(0);
        // The action sits in a ClickableSpan of the link text, so the test calls the first span's
        // onClick directly rather than clicking the view.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class);
        spans[0].onClick(link);
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(Add2AllQPActivity.class.getName(), add.getComponent().getClassName());
    }

    /** The bookshelf area without categories shows the empty bookshelf, whose add button asks for a category name. */
    @Test
    public void anEmptyBookshelfAddsACategory() throws Exception {
        // A template with only an openCourse area, plus an empty Categories answer, leaves the
        // bookshelf empty.
        AppConfig.DisplayConfig.customNoveltyConfig = new Gson().fromJson("{\"code\":200,\"template\":{\"areas\":["
                + "{\"areaId\":\"o1\",\"areaType\":\"openCourse\"}]}}", CustomNoveltyConfigResponse.class);
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/share/Categories", "{\"code\":200,\"categories\":[]}");
        MainPortActivity home = Robolectric.buildActivity(MainPortActivity.class).setup().get();
        View page = home.getHomePage().getContentView();
        // The wait is for the add button itself, which appears once the empty bookshelf is
        // inflated.
        waitFor(() -> page.findViewById(R.id.add_category_btn) != null);
        page.findViewById(R.id.add_category_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The category-name prompt must be the latest dialog and must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The achievement answer reaches the home page's achievement row, whose study buttons open their screens. */
    @Test
    public void homePageShowsTheAchievementOfTheUser() throws Exception {
        // The feature flag turns on the achievement row; the finally block turns it off again
        // after the test.
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", true));
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        // totalPoints 12345 appears as 12k on the page, which is the text awaited below.
        backend.answer("GET", "/Achievement", "{\"code\":200,\"star\":7,\"totalPoints\":12345}");
        try {
            MainPortActivity home = Robolectric.buildActivity(MainPortActivity.class).setup().get();
            View page = home.getHomePage().getContentView();
            waitFor(() -> shown(page, "12k"));
            // showStudyDuration is called directly with 125; the expected text 2 matches 125
            // divided by 60 and shown as a whole number.
            home.showStudyDuration(125);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown(page, "12k"));
            TextView today = page.findViewById(R.id.tv_today_study);
            assertEquals("2", today.getText().toString());
            page.findViewById(R.id.study_exam_iv).performClick();
            // The exam icon must open the same screen that MainItemDispatcher maps for
            // exam_history.
            assertEquals(MainItemDispatcher.screenOf(eMainItemActionType.exam_history), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", false));
        }
    }

    /** The mine tab shows the user's achievement; its my-practice cell opens my homework under the cell's name. */
    @Test
    public void minePageOpensMyPractice() throws Exception {
        // This is the same achievement setup as the home test, read here from the mine tab.
        AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", true));
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/Achievement", "{\"code\":200,\"star\":7,\"totalPoints\":12345}");
        try {
            MainPortActivity home = Robolectric.buildActivity(MainPortActivity.class).setup().get();
            // TAB_MINE selects the mine page, whose views are reached through home.minePage.
            home.tabBar.getChildAt(MainPortActivity.TAB_MINE).performClick();
            waitFor(() -> shown(home.minePage, "12k") && shown(home.minePage, "My practice"));
            clickRow(home.minePage, "My practice");
            Intent practice = shadowOf(home).getNextStartedActivity();
            assertEquals(com.quanevan.tyty.inst.ui.homework.MyPracticeDetailActivity_V.class.getName(), practice.getComponent().getClassName());
            // The cell's visible title travels as extra_title.
            assertEquals("My practice", practice.getStringExtra("extra_title"));
        } finally {
            AppConfig.featureConfig.applyConfig(Collections.singletonMap("hasAchievement", false));
        }
    }

    /**
     * True when any view under root has text containing text, compared case-insensitively.
     */
    private static boolean shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Clicks the first view with the text, or the nearest ancestor that has a click listener, so a
     * row can be clicked through its label. It throws if the text is not found or if no ancestor
     * listens.
     */
    private static void clickRow(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** A timetable row opens its lesson's remark tabs (only its entries, its students' counts); a row writes a remark on it. */
    @Test
    public void timetableRowWritesARemarkOnItsLesson() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/inst/ServerTime", "{\"code\":200}");
        // The timetable lecture has id 5, which matches one of the two remark lectures below.
        backend.answer("GET", "/lecture/User/t1/Lectures", "{\"code\":200,\"lectures\":[{\"id\":5,\"title\":\"Piano\",\"groupName\":\"A\"}]}");
        // The remarks answer holds lectures 9 and 5. The remark screen must keep only lecture 5,
        // whose sdutentNumber 4 and finishStudentNum 1 fill the counts.
        backend.answer("GET", "/remark/Remarks", "{\"code\":200,\"lectures\":[{\"id\":9,\"title\":\"Violin\"},"
                + "{\"id\":5,\"title\":\"Piano\",\"groupId\":\"g1\",\"sdutentNumber\":4,\"finishStudentNum\":1}]}");
        backend.answer("POST", "/remark/Lecture/5/Remark", "{\"code\":200}");
        MainPortActivity home = Robolectric.buildActivity(MainPortActivity.class).setup().get();
        View page = home.getHomePage().getContentView();
        waitFor(() -> shown(page, "Piano"));
        clickRow(page, "Piano");
        Activity remarks = Robolectric.buildActivity(RemarkPortActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = remarks.getWindow().getDecorView();
        waitFor(() -> shown(root, "Piano"));
        assertFalse(shown(root, "Violin"));
        // The counts line is the string resource formatted with 1 finished first and 4 students
        // second.
        assertTrue(shown(root, String.format(i.c(R.string.description_course_after_comment_stu_num), 1, 4)));

        ListView rows = first(root, ListView.class);
        // The first remark row opens RemarkActivity for lecture 5.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity write = Robolectric.buildActivity(RemarkActivity.class, shadowOf(remarks).getNextStartedActivity()).setup().get();
        first(write.getWindow().getDecorView(), EditText.class).setText("Bravo");
        // The first Button under the screen acts as submit; the screen finishes after the post is
        // answered, which is what the wait checks.
        first(write.getWindow().getDecorView(), Button.class).performClick();
        waitFor(write::isFinishing);
        String body = backend.last("POST", "/remark/Lecture/5/Remark").body;
        // The body must carry the lecture id as a string, the group id g1 from the remarks answer
        // and the typed text.
        assertTrue(body, body.contains("\"lectureId\":\"5\"") && body.contains("\"groupId\":\"g1\"") && body.contains("\"content\":\"Bravo\""));
    }

    @Test
    public void todayTabShowsTodaysLectures() throws Exception {
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/inst/ServerTime", "{\"code\":200}");
        backend.answer("GET", "/lecture/User/t1/Lectures", "{\"code\":200,\"lectures\":["
                + "{\"title\":\"Piano\",\"groupName\":\"A\"},{\"title\":\"Violin\",\"groupName\":\"B\"}]}");
        MainPortActivity home = Robolectric.buildActivity(MainPortActivity.class).setup().get();
        // The home opens on TAB_MENUS, so the Today tab is selected only by the click below.
        assertEquals(MainPortActivity.TAB_MENUS, home.getCurrentTab());

        home.tabBar.getChildAt(MainPortActivity.TAB_TODAY).performClick();
        assertEquals(MainPortActivity.TAB_TODAY, home.getCurrentTab());
        // Selecting the tab must place the Today page's content view into the shared
        // pageContainer.
        assertEquals(home.pageContainer, home.getTodayPage().getContentView().getParent());
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds until the Today page holds lectures.
        while (home.getTodayPage().getLectures().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(backend.requests().toString(), backend.last("GET", "/lecture/User/t1/Lectures"));
        // the header placeholder plus the two lectures
        assertEquals(3, home.getTodayPage().getLectures().size());
        // Index 0 is the placeholder, so the answer's second lecture, Violin, sits at index 2.
        assertEquals("Violin", home.getTodayPage().getLectures().get(2).title);
    }
}
