/*
 * Drives the teacher's check screen for one task of a clock-in day. open builds the canned
 * assignments answer for share setting ss1 around a chosen end date and starts TaskViewActivity in
 * teacher mode with the same element. It then taps the "Day 1" row and builds the check screen
 * from the intent that tap starts, waiting until the submitter "Li Lei" is listed. The tests then
 * press urge all, check all, the status filter, a submission's view button and the cover, and
 * check the stub's recorded requests, toasts or started activities. Each test destroys its
 * controller before tearDown stops the stub.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.tyty.common.model.task.DailyTask;
import com.quanevan.tyty.common.ui.ClickGuard;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.solving.OfficeWebViewActivity;
import com.quanevan.tyty.inst.ui.homework.AudioPlayingTaskActivityPort;
import com.quanevan.tyty.inst.ui.homework.TaskViewActivity;
import com.quanevan.tyty.inst.ui.homework.custom.dotask.PictureFrameActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;
import java.time.LocalDate;
import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** A task of a clock-in day tapped by the teacher opens its submissions; urge all, check all and the status filter reach the backend; its cover opens the task. */
@RunWith(RobolectricTestRunner.class)
public class CheckSingleTaskHomeworkActivityTest {
    /**
     * Every list request, both the first load and each filter change, goes to this path. The tests
     * tell them apart by query.
     */
    private static final String PATH = "/workcell/ShareSetting/ss1/Assignments";
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() { backend.stop(); }

    /**
     * Matches on contained text, not exact text, and returns the first TextView found depth-first,
     * or null. The tests use it for rows and buttons that they reach by their visible words.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        View found = null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) found = find(((ViewGroup) view).getChildAt(n), text);
        return found;
    }

    /** Opens the task's check as the teacher does, from the day's task list, the homework ending on endDate. */
    private ActivityController<CheckSingleTaskHomeworkActivity> open(LocalDate endDate) throws Exception {
        return open(endDate, "\"taskType\":\"read\"", "");
    }

    /** As above, the task holding the given fields besides its id, title and start date, with the element's link. */
    private ActivityController<CheckSingleTaskHomeworkActivity> open(LocalDate endDate, String taskFields, String openUrl) throws Exception {
        // The element object is deliberately left open. The list answer closes it after adding
        // answerNum and answerTotal, and the assignment JSON closes it with "}]}". The task always
        // starts today.
        String element = "{\"title\":\"Day 1\",\"openUrl\":\"" + openUrl + "\",\"workcellShareSettingId\":\"ss1\",\"task\":{\"taskId\":\"t1\",\"title\":\"The Cat\"," + taskFields + ",\"startDate\":\"" + LocalDate.now() + "\"}";
        // startDate is three days before endDate. One assignment, a1 from Li Lei, is done and
        // holds answer content c9 for task t1, which the view button later loads.
        backend.answer("GET", PATH, "{\"code\":200,\"startDate\":\"" + endDate.minusDays(3) + "\",\"endDate\":\"" + endDate + "\",\"element\":" + element + ",\"answerNum\":1,\"answerTotal\":2},"
                + "\"assignments\":[{\"assignmentId\":\"a1\",\"toUser\":{\"nickname\":\"Li Lei\"},\"taskStatus\":\"done\",\"done\":\"1\",\"total\":\"1\",\"elements\":[{\"task\":{\"taskId\":\"t1\"},\"answer\":{\"contentId\":\"c9\"}}]}]}");
        DailyTask day = new DailyTask();
        // The day's assignment is parsed from the same element, so the row tapped in
        // TaskViewActivity and the check screen's answer describe the same task.
        day.sAssignment = new Gson().fromJson("{\"assignmentId\":\"a1\",\"elements\":[" + element + "}]}", SAssignment.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskViewActivity.class).putExtra("task", day).putExtra("teacherMode", true).putExtra("shareId", "ss1");
        TaskViewActivity tasks = Robolectric.buildActivity(TaskViewActivity.class, intent).setup().get();
        find(tasks.getWindow().getDecorView(), "Day 1").performClick();
        Intent opened = shadowOf(tasks).getNextStartedActivity();
        // In teacher mode, tapping the day's row must open the check screen rather than a task
        // screen.
        assertEquals(CheckSingleTaskHomeworkActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<CheckSingleTaskHomeworkActivity> controller = Robolectric.buildActivity(CheckSingleTaskHomeworkActivity.class, opened).setup();
        View root = controller.get().getWindow().getDecorView();
        // Li Lei appears only after the list request has been answered and bound.
        waitFor(() -> find(root, "Li Lei") != null);
        assertNotNull(find(root, "Li Lei"));
        return controller;
    }

    @Test
    public void showsSubmissionsUrgesChecksAndFilters() throws Exception {
        backend.answer("PUT", "/workcell/ShareSetting/ss1/UrgeAll", "{\"code\":200}");
        backend.answer("PUT", "/workcell/ShareSetting/ss1/CheckAll", "{\"code\":200}");
        // The end date is two days ahead, so the homework is still within the period in which it
        // can be checked.
        ActivityController<CheckSingleTaskHomeworkActivity> controller = open(LocalDate.now().plusDays(2));
        CheckSingleTaskHomeworkActivity screen = controller.get();
        assertEquals("Day 1", ((TextView) screen.findViewById(R.id.tv_homework_title)).getText().toString());
        // The first load must ask for all submissions.
        assertTrue(backend.last("GET", PATH).query.contains("filter=all"));
        screen.findViewById(R.id.btn_yjdc).performClick();
        waitFor(() -> backend.last("PUT", "/workcell/ShareSetting/ss1/UrgeAll") != null);
        assertNotNull(backend.last("PUT", "/workcell/ShareSetting/ss1/UrgeAll"));
        screen.findViewById(R.id.btn_yjjc).performClick();
        // Completion of check all is detected through its toast; the recorded PUT is asserted only
        // after that.
        waitFor(() -> i.c(R.string.message_new_job_has_been_check).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNotNull(backend.last("PUT", "/workcell/ShareSetting/ss1/CheckAll"));
        ((ViewGroup) screen.findViewById(R.id.header_ablist)).getChildAt(1).performClick(); // the status column opens the filter
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(1).performClick(); // "not submitted"
        // The second popup entry must reload the list with filter=no_start.
        waitFor(() -> backend.last("GET", PATH).query.contains("filter=no_start"));
        assertTrue(backend.last("GET", PATH).query, backend.last("GET", PATH).query.contains("filter=no_start"));
        // The controller is taken through pause, stop and destroy so that the screen's lifecycle
        // ends inside the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aSubmissionOpensWithItsContent() throws Exception {
        // The submission's content is fetched from the media base URL, so that URL also points at
        // the stub.
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        backend.answer("GET", "/Content/c9", "{\"code\":200,\"showDetails\":{\"id\":\"c9\",\"title\":\"Reading of The Cat\"}}");
        ActivityController<CheckSingleTaskHomeworkActivity> controller = open(LocalDate.now().plusDays(2));
        CheckSingleTaskHomeworkActivity screen = controller.get();
        // The view button is found by its text. The intent it starts must build
        // CustomeHomeworkReviewActivity, which loads c9 and shows both its title and the
        // submitter.
        find(screen.getWindow().getDecorView(), i.c(R.string.button_c_kan)).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        View review = Robolectric.buildActivity(com.quanevan.tyty.inst.ui.homework.CustomeHomeworkReviewActivity.class, opened).setup().get().getWindow().getDecorView();
        waitFor(() -> find(review, "Reading of The Cat") != null);
        assertNotNull(find(review, "Reading of The Cat"));
        assertNotNull(find(review, "Li Lei"));
        controller.pause().stop().destroy();
    }

    /** A filter that no submission meets: the answer has no assignments; the list shows its empty state. */
    @Test
    public void anAnswerWithoutSubmissionsShowsTheEmptyState() throws Exception {
        // The screen first opens with the normal answer. The list answer is then replaced with one
        // that has no assignments, so only the filter's request receives it.
        ActivityController<CheckSingleTaskHomeworkActivity> controller = open(LocalDate.now().plusDays(2));
        CheckSingleTaskHomeworkActivity screen = controller.get();
        backend.answer("GET", PATH, "{\"code\":200,\"startDate\":\"" + LocalDate.now() + "\",\"endDate\":\"" + LocalDate.now().plusDays(2)
                + "\",\"element\":{\"title\":\"Day 1\",\"task\":{\"taskId\":\"t1\",\"title\":\"The Cat\",\"taskType\":\"read\"}}}");
        ((ViewGroup) screen.findViewById(R.id.header_ablist)).getChildAt(1).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        waitFor(() -> screen.findViewById(R.id.group_no_content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.group_no_content).getVisibility());
        // The screen must stay open, and the earlier submitter row must be gone.
        assertTrue(!screen.isFinishing() && find(screen.getWindow().getDecorView(), "Li Lei") == null);
        controller.pause().stop().destroy();
    }

    /** A homework that ended seven or more days ago can no longer be checked: a toast, no request. */
    @Test
    public void refusesToCheckAWeekAfterTheEnd() throws Exception {
        // An end date exactly seven days ago is the boundary case. With it, the canned start date
        // is ten days ago.
        ActivityController<CheckSingleTaskHomeworkActivity> controller = open(LocalDate.now().minusDays(7));
        // The toast is checked straight after the click. A null last PUT shows that no check-all
        // request was sent.
        controller.get().findViewById(R.id.btn_yjjc).performClick();
        assertEquals(i.c(R.string.message_tst_seven_day_of_homework_overdue), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("PUT", "/workcell/ShareSetting/ss1/CheckAll"));
        controller.pause().stop().destroy();
    }

    /** The cover opens the task's own screen: an audio lesson, an Office file, a picture-frame task. */
    @Test
    public void coverOpensTheScreenOfTheTaskType() throws Exception {
        // The app-pages and media base URLs point at the stub, so the screens opened from the
        // cover get the pictureFrame and background answers registered below.
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        backend.answer("GET", "/pictureFrame", "{\"code\":200,\"pictureFrame\":[]}");
        backend.answer("GET", "/background", "{\"code\":200,\"background\":[]}");
        // A read task with content and lesson ids opens the audio screen. A read task with an
        // openUrl opens the Office web view. A custom task with a snapshot opens the picture-frame
        // screen.
        assertEquals(AudioPlayingTaskActivityPort.class.getName(), coverOpens("\"taskType\":\"read\",\"contentId\":\"S1\",\"lessonId\":\"L1\"", ""));
        assertEquals(OfficeWebViewActivity.class.getName(), coverOpens("\"taskType\":\"read\"", "https://files.example/plan.pptx"));
        assertEquals(PictureFrameActivity.class.getName(), coverOpens("\"taskType\":\"custom\",\"snapShotUrl\":\"https://files.example/photo.png\"", ""));
    }

    private String coverOpens(String taskFields, String openUrl) throws Exception {
        // A tap counted by an earlier test (the guard's time is shared) is waited out, so the cover's tap counts.
        while (!ClickGuard.canClick()) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ActivityController<CheckSingleTaskHomeworkActivity> controller = open(LocalDate.now().plusDays(2), taskFields, openUrl);
        controller.get().findViewById(R.id.iv_homework_cover).performClick();
        // Peeks rather than takes, so the intent is still there for getNextStartedActivity below.
        waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().stop().destroy();
        // The started screen is also built and torn down, so it must set up with that intent.
        // asSubclass throws if the named class is not an Activity.
        Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class), started).setup().pause().stop().destroy();
        return started.getComponent().getClassName();
    }
}
