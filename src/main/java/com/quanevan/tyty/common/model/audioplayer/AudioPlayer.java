/*
 * Each instance owns one MediaPlayer, created and prepared lazily by prepare, which start, seekTo
 * and setSpeed all go through. The status moves between Stop, Playing and Pause; the tick runnable
 * on the main looper reports progress only while the status is Playing and stops rescheduling
 * itself otherwise. The static current field holds the player started last: start pauses it first
 * if it is another instance, and release clears it.
 */
package com.quanevan.tyty.common.model.audioplayer;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.quanevan.tyty.common.model.bookview.ePlayerStatus;

/**
 * Plays one audio file or URL with android's MediaPlayer and reports the position to its
 * callback every interval ms while playing. Only one AudioPlayer plays at a time: starting one
 * pauses the one that was playing, which hears onPausedByOther.
 */
public class AudioPlayer {

    /**
     * The player started last and not yet released; start reads it to pause another instance that
     * is playing.
     */
    private static AudioPlayer current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AudioPlayerCallback callback;
    private final int interval;
    private String url;
    private MediaPlayer player;
    private boolean prepared;
    private ePlayerStatus status = ePlayerStatus.Stop;
    private float speed = 1.0f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (status == ePlayerStatus.Playing) {
                notifyProgress();
                handler.postDelayed(this, interval);
            }
        }
    };

    public AudioPlayer(String url, AudioPlayerCallback callback, int interval) {
        this.url = url;
        this.callback = callback;
        // An interval of 0 or less falls back to 100 ms.
        this.interval = interval > 0 ? interval : 100;
    }

    public String getUrl() {
        return url;
    }

    public ePlayerStatus getStatus() {
        return status;
    }

    /** Opens the file if it is not open yet; returns false when it cannot be played. */
    public boolean prepare() {
        if (prepared) {
            return true;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnCompletionListener(mp -> onCompleted());
            // MediaPlayer.prepare is synchronous, so for a url the calling thread waits while the
            // stream opens.
            player.prepare();
            prepared = true;
            // A speed chosen before preparing is applied now.
            applySpeed();
        } catch (Exception e) {
            // release drops the half-built player and resets prepared and status, so the next call
            // tries again from scratch.
            release();
            if (callback != null) {
                callback.onError();
            }
            return false;
        }
        return true;
    }

    public void start() {
        if (!prepare()) {
            return;
        }
        // Only a player that is actually Playing is paused and hears onPausedByOther; a paused or
        // stopped one is left alone.
        if (current != null && current != this && current.status == ePlayerStatus.Playing) {
            current.pauseByOther();
        }
        current = this;
        player.start();
        status = ePlayerStatus.Playing;
        // Removing the callback first keeps a single tick chain, even when start is called while
        // already playing.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void start(int position) {
        // seekTo prepares the player, so the seek happens before playback begins.
        seekTo(position);
        start();
    }

    public void play() {
        start();
    }

    public void pause() {
        if (player != null && status == ePlayerStatus.Playing) {
            player.pause();
        }
        // The status changes only from Playing, so pausing a stopped player leaves it at Stop.
        if (status == ePlayerStatus.Playing) {
            status = ePlayerStatus.Pause;
        }
        handler.removeCallbacks(tick);
    }

    /** Stops and goes back to the start; the callback hears the Stop status. */
    public void stop() {
        if (player != null && prepared) {
            if (player.isPlaying()) {
                player.pause();
            }
            // After stop, the next start plays from position 0.
            player.seekTo(0);
        }
        status = ePlayerStatus.Stop;
        handler.removeCallbacks(tick);
        if (callback != null) {
            callback.onProgress(0, status);
        }
    }

    /** Back to the start without telling the callback. */
    public void reset() {
        if (player != null && prepared) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.seekTo(0);
        }
        status = ePlayerStatus.Stop;
        handler.removeCallbacks(tick);
    }

    public void seekTo(int position) {
        // Seeking an unprepared player prepares it first, which can fail and call onError.
        if (prepare()) {
            player.seekTo(position);
        }
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getPosition() {
        return getCurrentPosition();
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    /** Changes the playback speed; a new url replaces the file, keeping the position. */
    public void setSpeed(float speed, String url) {
        this.speed = speed;
        if (url != null && !url.equals(this.url)) {
            // Both values are read before release, because afterwards getCurrentPosition returns 0
            // and the status is Stop; at 12000 ms while playing, the new file opens, seeks to
            // 12000 and starts again.
            int position = getCurrentPosition();
            boolean playing = status == ePlayerStatus.Playing;
            release();
            this.url = url;
            if (prepare()) {
                player.seekTo(position);
                if (playing) {
                    // start also registers this player as current again, since release cleared it.
                    start();
                }
            }
            return;
        }
        // With the same url only the speed changes; if the player is not prepared yet, the value
        // waits in the field until prepare applies it.
        applySpeed();
    }

    public void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        status = ePlayerStatus.Stop;
        if (current == this) {
            current = null;
        }
    }

    private void applySpeed() {
        // PlaybackParams need API 23; below that the speed is stored but has no effect.
        if (player != null && prepared && Build.VERSION.SDK_INT >= 23) {
            boolean playing = player.isPlaying();
            PlaybackParams params = player.getPlaybackParams().setSpeed(speed);
            player.setPlaybackParams(params);
            // The playing state is read before the change, and a player that was not playing is
            // paused again, so changing the speed never leaves a paused or stopped player running.
            if (!playing) {
                player.pause();
            }
        }
    }

    private void pauseByOther() {
        // pause runs before the callback, so the callback already sees the Pause status.
        pause();
        if (callback != null) {
            callback.onPausedByOther();
        }
    }

    private void notifyProgress() {
        if (callback != null) {
            callback.onProgress(getCurrentPosition(), status);
        }
    }

    private void onCompleted() {
        // The status becomes Stop but the position stays at the end, and current still points to
        // this player.
        handler.removeCallbacks(tick);
        status = ePlayerStatus.Stop;
        if (callback != null) {
            // Reports the full duration, so a progress display reaches its end before onCompleted
            // is called.
            callback.onProgress(getDuration(), ePlayerStatus.Stop);
            callback.onCompleted();
        }
    }
}
