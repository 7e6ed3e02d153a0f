/*
 * Opens the exercise history screen through the dispatcher's exam_history entry, with the
 * hasExaminationPaper and hasQuiz features on, and checks the first list item built from a stubbed
 * paper record, once in landscape and once in portrait. List lookup and waiting reuse static
 * helpers of TeacherCourseActivityTest. setUp and tearDown reset screen mode, feature flags and
 * token, all of them static state shared with other tests.
 */
package com.quanevan.tyty.inst.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import local.backend.BackendStub;

/** Exercise history (J27): with papers and quizzes enabled, the first tab lists the papers the user did. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseHistoryActivityTest {

    private BackendStub backend;
    /**
     * Kept as a field so tearDown can set the same keys to false and apply them again.
     */
    private final Map<String, Boolean> flags = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(false);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        flags.put("hasExaminationPaper", true);
        flags.put("hasQuiz", true);
        AppConfig.featureConfig.applyConfig(flags);
    }

    @After
    public void tearDown() {
        com.quanevan.ScreenMode.setPortrait(false);
        // replaceAll keeps both keys and sets each to false, switching off exactly the features
        // setUp switched on.
        flags.replaceAll((k, v) -> false);
        AppConfig.featureConfig.applyConfig(flags);
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    @Test
    public void listsThePapersDone() throws Exception {
        // One record with title, score and time; the screen turns it into a single list string.
        backend.answer("GET", "/paper/History", "{\"code\":200,\"records\":[{\"title\":\"Unit 1\",\"score\":90,\"time\":\"2026-12-01\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MainItemDispatcher.start(home, eMainItemActionType.exam_history);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ExerciseHistoryActivity.class, started).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        // The item is one string: title, the score with a unit suffix, and the time, separated by
        // single spaces.
        assertEquals("Unit 1 90分 2026-12-01", list.getAdapter().getItem(0));
        // The first tab's request must ask for papers through its type parameter.
        assertTrue(backend.last("GET", "/paper/History").query.contains("type=paper"));
    }

    @Test
    public void opensOnAPhone() throws Exception {
        // Set before the activity is built; tearDown restores landscape.
        com.quanevan.ScreenMode.setPortrait(true);
        backend.answer("GET", "/paper/History", "{\"code\":200,\"records\":[{\"title\":\"Unit 2\",\"score\":80,\"time\":\"2026-12-02\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MainItemDispatcher.start(home, eMainItemActionType.exam_history);
        Activity screen = Robolectric.buildActivity(ExerciseHistoryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        assertEquals("Unit 2 80分 2026-12-02", list.getAdapter().getItem(0));
    }
}
