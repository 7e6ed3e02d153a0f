/*
 * Checks that the check-one-task screen plays a listen task's lesson audio when reached the way a
 * user gets there. open() points the social and media URLs at a BackendStub and answers the share
 * setting's assignments and the L1 story. It then opens TaskViewActivity with one day, taps its
 * row and builds the activity that the tap started. One test taps the player button twice and the
 * other taps the homework cover; both wait until the playlist view reports playing with the
 * lesson's title, and the second first moves the shared clock until ClickGuard lets a tap count.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.quanevan.tyty.inst.ui.group.homework.CheckSingleTaskHomeworkActivity;
import com.quanevan.tyty.inst.ui.homework.TaskViewActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import java.time.Duration;
import java.time.LocalDate;
import local.backend.BackendStub;

/** The player button and the cover of the check-one-task screen play the listen task's lesson audio once the media service has sent it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicPlayerControllerTest.ShadowSpeedMediaPlayer.class)
public class TaskCheckPlayerTest {
    /**
     * Created by open(), one per test, and stopped after each test.
     */
    private BackendStub backend;
    @After public void tearDown() { backend.stop(); }

    /**
     * Returns the view itself if it is a TextView whose text contains the given string; otherwise
     * it searches the children in order, stops at the first hit and gives null when nothing
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        View found = null; // depth first, the first text view containing the text
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) found = find(((ViewGroup) view).getChildAt(n), text);
        return found;
    }

    /** Opens the check of a listen task of lesson L1, as from a clock-in day's task list. */
    private ActivityController<CheckSingleTaskHomeworkActivity> open() throws Exception {
        backend = new BackendStub(null).start();
        // Both services go to the same backend, so it answers both the assignments call and the
        // story call.
        ServiceUrls.instance.SocialServiceBaseUrl = ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        String audio = backend.url() + "/cat.mp3";
        // A 5000 ms duration keeps the audio playing through every check below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The same element goes into the backend's assignments answer and into the day handed to
        // TaskViewActivity, so the row and the check screen describe one task; its start date is
        // today, the first day of the range answered below.
        String element = "{\"title\":\"Day 1\",\"workcellShareSettingId\":\"ss1\",\"task\":{\"taskId\":\"t1\",\"lessonId\":\"L1\",\"title\":\"The Cat\",\"taskType\":\"listen\",\"startDate\":\"" + LocalDate.now() + "\"}}";
        backend.answer("GET", "/workcell/ShareSetting/ss1/Assignments", "{\"code\":200,\"startDate\":\"" + LocalDate.now() + "\",\"endDate\":\"" + LocalDate.now().plusDays(2) + "\",\"element\":" + element + ",\"assignments\":[]}");
        backend.answer("GET", "/V2/GetStory/L1", "{\"code\":200,\"lessons\":[{\"lessonId\":\"L1\",\"title\":\"The Cat\",\"audioUrl\":\"" + audio + "\"}]}");
        DailyTask day = new DailyTask();
        day.sAssignment = new Gson().fromJson("{\"assignmentId\":\"a1\",\"elements\":[" + element + "]}", SAssignment.class);
        // shareId ss1 matches the Assignments path answered above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskViewActivity.class).putExtra("task", day).putExtra("teacherMode", true).putExtra("shareId", "ss1");
        TaskViewActivity tasks = Robolectric.buildActivity(TaskViewActivity.class, intent).setup().get();
        find(tasks.getWindow().getDecorView(), "Day 1").performClick(); // the day's task row opens the check-one-task screen
        // Under Robolectric the row tap only records the intent, so building the activity from it
        // is what makes the check screen run.
        Intent opened = shadowOf(tasks).getNextStartedActivity();
        return Robolectric.buildActivity(CheckSingleTaskHomeworkActivity.class, opened).setup();
    }

    @Test
    public void playerButtonPlaysTheLessonAudio() throws Exception {
        ActivityController<CheckSingleTaskHomeworkActivity> controller = open();
        View button = controller.get().findViewById(R.id.task_review_list_player);
        ViewGroup container = controller.get().findViewById(R.id.lesson_list_player_container);
        button.performClick(); // the first tap plays the first track, the panel stays hidden
        MusicPlayerPlaylistView player = (MusicPlayerPlaylistView) container.getChildAt(0);
        // The audio URL only arrives after the GetStory request, so the test waits for playing
        // instead of checking at once.
        waitFor(() -> player.playing);
        assertNotNull(backend.last("GET", "/V2/GetStory/L1"));
        assertTrue(player.playing && button.isActivated() && "The Cat".equals(player.titleView.getText().toString()));
        assertEquals(View.GONE, container.getVisibility());
        button.performClick(); // later taps show the panel
        assertEquals(View.VISIBLE, container.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void listenTaskCoverPlaysItsLesson() throws Exception {
        // A tap counted by an earlier test (the guard's time is shared) is waited out, so the cover's tap counts.
        while (!ClickGuard.canClick()) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ActivityController<CheckSingleTaskHomeworkActivity> controller = open();
        ViewGroup container = controller.get().findViewById(R.id.lesson_list_player_container);
        controller.get().findViewById(R.id.iv_homework_cover).performClick();
        MusicPlayerPlaylistView player = (MusicPlayerPlaylistView) container.getChildAt(0);
        waitFor(() -> player.playing);
        assertTrue(player.playing && "The Cat".equals(player.titleView.getText().toString()));
        controller.pause().stop().destroy();
    }
}
