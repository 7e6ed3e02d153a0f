/*
 * Checks an audio lesson task screen against a local backend stub and Robolectric's media shadows.
 * `open` does the setup in a fixed order: it starts the stub, answers the story request, registers
 * a 400000 ms media file, launches the screen through a caller activity, and polls the main looper
 * until a MediaPlayer exists. Each test then drives the live screen. One test reads the speed back
 * through `ShadowSpeedMediaPlayer`. The other advances the looper clock past the audio's end and
 * watches the app-wide event bus.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.SElmTask;
import com.quanevan.tyty.common.model.bookview.BookStory;
import com.quanevan.tyty.common.model.task.TaskElement;
import com.quanevan.tyty.inst.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import java.util.ArrayList;
import java.util.List;
import local.backend.BackendStub;

/** An audio lesson task: the story is loaded, its audio plays with its time shown, and the speed dialog changes the speed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayingTaskActivityPortTest.ShadowSpeedMediaPlayer.class)
public class AudioPlayingTaskActivityPortTest {

    @Implements(MediaPlayer.class) // Robolectric's MediaPlayer keeps no playback params; this one keeps the speed set
    public static class ShadowSpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Starts as a fresh params object and is replaced whole by each set call, so `getSpeed`
         * afterwards returns exactly what the screen last passed in.
         */
        private PlaybackParams params = new PlaybackParams();
        @Implementation protected PlaybackParams getPlaybackParams() { return params; }
        @Implementation protected void setPlaybackParams(PlaybackParams params) { this.params = params; }
    }

    /**
     * Assigned by `open` and still read after `open` stops it, so requests the stub recorded stay
     * queryable once it is stopped.
     */
    private BackendStub backend;
    /**
     * Filled by the create listener with every MediaPlayer the screen builds. Tests read index 0
     * as the lesson's player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** Opens the lesson task "Lesson one" (400 s of audio) of the story and lesson (loaded lessons stay cached: one per test) and waits until its audio plays. */
    private ActivityController<AudioPlayingTaskActivityPort> open(String storyId, String lessonId) throws Exception {
        backend = new BackendStub(null).start();
        // `ServiceUrls.instance` is shared state, so this points the media service at this test's
        // stub. Every later request goes there.
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        String audio = backend.url() + "/lesson1.mp3";
        // The story's single lesson carries the requested lesson id and an audio URL on the same
        // stub, so the media shadows below can be keyed on that URL.
        backend.answer("GET", "/V2/GetStory/" + storyId, "{\"code\":200,\"lessons\":[{\"lessonId\":\"" + lessonId + "\",\"audioUrl\":\"" + audio + "\"}]}");
        // Duration 400000 ms with zero preparation delay, so the shadow player prepares at once.
        // 400 s is the length the end-of-audio test idles past.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(400000, 0));
        // The retriever is given the same duration as a string, the form the metadata API returns.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(audio), MediaMetadataRetriever.METADATA_KEY_DURATION, "400000");
        // Registered before launch so the player created during setup is caught. An empty list is
        // what the wait loop below polls on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SElement el = new SElement();
        el.task = new SElmTask();
        el.task.taskId = "T1"; el.task.contentId = storyId; el.task.lessonId = lessonId; el.task.title = "Lesson one";
        // A throwaway caller, needed only because `launch` takes an activity. The intent it starts
        // is taken back with `getNextStartedActivity`.
        BaseActivity caller = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AudioPlayingTaskActivityPort.launch(caller, new BookStory(new TaskElement(el, "A1")), false);
        ActivityController<AudioPlayingTaskActivityPort> controller =
                Robolectric.buildActivity(AudioPlayingTaskActivityPort.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Polls up to 10 s. Each round runs queued main-looper work and then sleeps 20 ms so the
        // story response, arriving off the main thread, can post back. On timeout `players` stays
        // empty and `get(0)` fails in the test.
        for (long end = System.currentTimeMillis() + 10000; players.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stopped only after the player exists, so the story answer has already been served.
        backend.stop();
        return controller;
    }

    @Test
    public void loadsTheStoryPlaysItAndChangesTheSpeed() throws Exception {
        ActivityController<AudioPlayingTaskActivityPort> controller = open("S1", "L1");
        AudioPlayingTaskActivityPort screen = controller.get();

        // Proves the story was fetched by id before anything on screen is checked.
        assertNotNull(backend.last("GET", "/V2/GetStory/S1"));
        assertEquals("Lesson one", ((TextView) screen.findViewById(R.id.audio_play_title)).getText().toString());
        // hours are shown only above one hour (3600 s): 400000 ms is "06:40"
        assertEquals("06:40", ((TextView) screen.findViewById(R.id.media_total_time)).getText().toString());
        // Playback starts without any tap, so it must begin on load.
        assertTrue(players.get(0).isPlaying());

        screen.findViewById(R.id.speed_btn).performClick();
        // The speed choices are read from the latest dialog's content view, first child, by
        // position.
        ViewGroup speeds = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) speeds.getChildAt(0)).getChildAt(4).performClick(); // 1.5x
        // Read back through `ShadowSpeedMediaPlayer`; without that shadow the speed set by the
        // dialog would not be kept.
        assertEquals(1.5f, players.get(0).getPlaybackParams().getSpeed(), 0.001f);
        assertTrue(players.get(0).isPlaying());
        // Tearing the screen down releases its player and listeners before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void listeningToTheEndRecordsTheLesson() throws Exception {
        List<Object> played = new ArrayList<>();
        // Subscribes to event type 146 on the static `AppConfig.events` bus and collects each
        // payload. The subscription is dropped before asserting so it cannot outlive this test.
        com.quanevan.common.notify.Subscription records = com.quanevan.tyty.common.app.AppConfig.events.register(146, (type, data) -> played.add(data));
        // Uses S2/L2 rather than the first test's ids, so the story request and lesson are not
        // served from what the other test already loaded.
        ActivityController<AudioPlayingTaskActivityPort> controller = open("S2", "L2");
        // 401 s of looper time is one second past the 400 s registered duration, so the shadow
        // player reaches completion and the screen reacts to it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(401));
        records.unsubscribe();
        // Exactly one payload: reaching the end records the lesson once, not once per tick.
        assertEquals(1, played.size());
        assertEquals("L2", ((java.util.Map<?, ?>) played.get(0)).get("lessonId"));
        controller.pause().stop().destroy();
    }
}
