/*
 * Drives MusicPlayerController end to end on Robolectric with a two-item AudioPlaylist whose URLs
 * stay null until a flag flips, a MediaPlayer shadow that remembers playback speed, and a create
 * listener that collects every MediaPlayer built. The test asks for lesson L1 and checks that
 * nothing plays, then releases the URLs through notifyChanged. It picks 1.5x from the speed row
 * and advances the main looper past the first item's length so the controller moves on. After each
 * step it checks the track changes, the view's playing flag and title, and each player's speed.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.model.audioplayer.core.AudioPlaylist;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The player as the homework task screen sets it up: the first item waits for its audio url, then both play in turn at the chosen speed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicPlayerControllerTest.ShadowSpeedMediaPlayer.class)
public class MusicPlayerControllerTest {

    @Implements(MediaPlayer.class) // Robolectric's MediaPlayer keeps no playback params; this one keeps the speed set
    public static class ShadowSpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Held per shadow, so each MediaPlayer keeps its own speed; reading players.get(1) later
         * shows the speed was set again on the second player and not carried by the first.
         */
        private PlaybackParams params = new PlaybackParams();
        @Implementation protected PlaybackParams getPlaybackParams() { return params; }
        @Implementation protected void setPlaybackParams(PlaybackParams params) { this.params = params; }
    }

    private static final String[] URLS = {"http://media.test/a.mp3", "http://media.test/b.mp3"};

    @Test
    public void playsTheItemsOneAfterAnotherAtTheChosenSpeed() {
        // MediaInfo(1000, 0) gives each URL a 1000 ms duration and no preparation delay, so
        // prepare succeeds at once and completion comes 1000 ms into playback.
        for (String url : URLS) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Players are added in creation order, so index 0 is the player of the first item and
        // index 1 that of the second.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ImageView button = new ImageView(activity);
        List<Integer> tracks = new ArrayList<>();
        // An array so the anonymous playlist can read a flag the test flips later; while it is
        // false every URL is null.
        boolean[] loaded = {false};
        AudioPlaylist playlist = new AudioPlaylist() {
            public int getCount() { return 2; }
            public String getAudioUrl(int position) { return loaded[0] ? URLS[position] : null; }
            public String getTitle(int position) { return "Lesson " + (position + 1); }
            public String getLessonId(int position) { return "L" + (position + 1); }
        };
        MusicPlayerController player = new MusicPlayerController(activity, button, true, () -> { }, MusicPlayerPlaylistView.ESpeedPosition.BOTTOM);
        player.attachTo(container);
        player.setShowPlaylist(false);
        player.setOnTrackChangedListener(tracks::add);
        player.setConfig(new PlaylistConfig(true));
        player.setPlaylist(playlist);
        player.bindLifecycle(activity);
        MusicPlayerPlaylistView view = (MusicPlayerPlaylistView) container.getChildAt(0);
        player.playLesson("L1");
        assertTrue(tracks.isEmpty() && !view.playing); // waits for the lesson audio to arrive
        loaded[0] = true;
        playlist.notifyChanged();
        assertEquals(List.of(0), tracks);
        assertTrue(view.playing && button.isActivated() && view.titleView.getText().toString().equals("Lesson 1"));
        ((ViewGroup) view.getChildAt(view.getChildCount() - 1)).getChildAt(3).performClick(); // 1.5x
        assertEquals(1.5f, players.get(0).getPlaybackParams().getSpeed(), 0.001f);
        // 1200 ms of looper time passes the 1000 ms duration set in the media info, so the first
        // player completes inside this step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200)); // the first item completes
        assertEquals(List.of(0, 1), tracks);
        assertTrue(view.playing && view.titleView.getText().toString().equals("Lesson 2"));
        // The second player also runs at 1.5, so the chosen speed outlives the change of item.
        assertEquals(1.5f, players.get(1).getPlaybackParams().getSpeed(), 0.001f);
        activity.finish();
    }
}
