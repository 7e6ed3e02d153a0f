/*
 * Plays one audio track in short segments, where each point-read item on a page gives the start
 * and end of its clip in seconds. selectItem turns an item's bounds into milliseconds, seeks there
 * and then plays or pauses. AudioPlayer reports its position through onPlayerStatus, which passes
 * it to onPlayerTick; when the position nears endMs, playback pauses and the renderer and listener
 * are told. The busy flag and pauseTime block ticks while indexes change or playback is paused,
 * and pageProgress gives the page count and decides how play() starts.
 */
package com.quanevan.tyty.common.model.photoshow.pointread;

import android.text.TextUtils;

import com.quanevan.common.Utils.listener.PlayStateListener;
import com.quanevan.service.media.model.SPagePointRead;
import com.quanevan.service.media.model.SPointReadItem;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayer;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerCallback;
import com.quanevan.tyty.common.model.audioplayer.PlaybackCallback;
import com.quanevan.tyty.common.model.bookview.ePlayerStatus;
import com.quanevan.tyty.common.model.renderer.DefaultPageRenderer;
import com.quanevan.tyty.common.model.photoshow.PageRenderer;
import com.quanevan.tyty.common.model.photoshow.ePhotoShowPlayMode;
import com.quanevan.tyty.common.tools.HashUtil;

import java.util.Date;
import java.util.List;

public class PointReadPlayer implements AudioPlayerCallback, PointReadListener
{
    static final String tag = HashUtil.getTag(PointReadPlayer.class);

    private AudioPlayer audioPlayer;
    private List<SPagePointRead> pages;
    /**
     * Indexed by page and set only by the three-argument constructor; its length is the page
     * count, and each value steers play() and getPendingDuration.
     */
    private int[] pageProgress;
    private PageRenderer pageRenderer;

    private int pageIndex = 0;
    private int itemIndex = 0;
    /**
     * Wall-clock time of the first pause, or 0 when not paused; while it is nonzero,
     * onPlayerStatus drops every tick.
     */
    private long pauseTime = 0;
    private boolean callbackEnabled = true;
    /**
     * Set by onFinish and cleared by play or pausePlayback(true); while it is set, ticks are
     * ignored.
     */
    private boolean stopped = false;
    /**
     * Bounds of the selected item in milliseconds; both are reset to 0 when a selection finds no
     * item.
     */
    private int startMs = 0;
    private int endMs = 0;

    private PlayStateListener listener;
    /**
     * Set true each time an item reaches its end; canAdvance returns this value.
     */
    public boolean advanceReady = true;

    /**
     * Guarded by this object's monitor; onPlayerStatus skips ticks while it is set, so a tick
     * never sees page and item indexes that are half updated.
     */
    private boolean busy;

    @Override
    public boolean isItemLong(int unitIndex, int itemIndex)
    {
        // Item bounds are in seconds (selectItem multiplies by 1000), so only a clip longer than
        // 100 s counts as long; start 2.0 and end 5.5 gives 3.5 and false.
        SPointReadItem item = getItem(unitIndex, itemIndex);
        if (item != null) {
            return ((item.end - item.start) > 100.0f);
        }
        return false;
    }

    public void playItem(int unitIndex, int itemIndex)
    {
        SPointReadItem item = getItem(unitIndex, itemIndex);
        // Checks first so a missing item leaves the current bounds alone, which a failed
        // selectItem would reset to 0.
        if (item != null) {
            selectItem(unitIndex, itemIndex, true);
        }
    }

    private SPointReadItem getItem(int unitIndex, int itemIndex)
    {
        // Negative or out-of-range indexes, a null page list or a page without items all give
        // null.
        if (unitIndex >= 0 && itemIndex >= 0 && pages != null && unitIndex < pages.size()) {
            SPagePointRead unit = pages.get(unitIndex);
            if (unit.items != null && itemIndex < unit.items.size()) {
                SPointReadItem item = unit.items.get(itemIndex);
                return item;
            }
        }
        return null;
    }

    @Override
    public void setListener(PlayStateListener listener)
    {
        this.listener = listener;
    }

    public void setBusy(boolean busy)
    {
        synchronized (this) {
            this.busy = busy;
        }
    }

    public boolean isBusy()
    {
        synchronized (this) {
            return busy;
        }
    }

    /**
     * Leaves the audio player, pages and pageProgress unset; only the renderer is ready.
     */
    public PointReadPlayer()
    {
        pageRenderer = new DefaultPageRenderer();
        this.busy = false;
    }

    @Override
    public void setPageRenderer(PageRenderer pageRenderer)
    {
        // Null falls back to the default renderer, so the renderer calls made on ticks and at
        // finish need no null checks.
        if (pageRenderer == null) {
            this.pageRenderer = new DefaultPageRenderer();
        }
        else {
            this.pageRenderer = pageRenderer;
        }
    }

    public PointReadPlayer(String url, int[] pageProgress, List<SPagePointRead> pointRead)
    {
        this.pageProgress = pageProgress;
        this.pages = pointRead;
        // Registers this object as the callback that receives onPlayerStatus, onFinish and
        // onRefresh.
        this.audioPlayer = new AudioPlayer(url, this, 100);
        this.pageRenderer = new DefaultPageRenderer();
        this.busy = false;
    }

    @Override
    public void onPlayerStatus(int ms, ePlayerStatus status)
    {
        if (isBusy())
            return;

        if (this.pauseTime > 0) {
            return;
        }
        // Exceptions from a tick are printed here and are not passed on to the audio player.
        try {
            onPlayerTick(ms, status);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlayerTick(int msec, ePlayerStatus status)
    {
        if (stopped) {
            return;
        }

        if (status == ePlayerStatus.Stop) {
            return;
        }

        // Tells the renderer the current page on every tick, but only while the index lies within
        // pageProgress.
        if (pageIndex >= 0 && pageIndex < pageProgress.length) {
            pageRenderer.onPlayingPage(pageIndex);
        }

        // the current item has reached its end
        if (endMs < msec + 80) {
            // Ends the item up to 80 ms early: with endMs 5500, a tick at 5421 passes (5501 >
            // 5500) but 5420 does not. pausePlayback stamps pauseTime, so later ticks are dropped
            // until play or selectItem clears it.
            pausePlayback(false);
            advanceReady = true;
            pageRenderer.onItemEnd();
            notifyListener(false);
        }
    }

    @Override
    public String onFinish()
    {
        // onPlayEnd fires only once until stopped is cleared again.
        if (!stopped) {
            pageRenderer.onPlayEnd();
            stopped = true;
        }

        // Moves the index past the last page so that the next play() restarts through playPage(0).
        pageIndex = pageProgress.length;
        notifyListener(false);
        return null;
    }

    @Override
    public void onRefresh()
    {
        notifyListener(false);
    }

    public boolean selectItem(int pageIndex, int itemIndex, boolean play)
    {
        SPointReadItem item = getItem(pageIndex, itemIndex);
        if (item != null) {
            // The busy flag brackets only the index writes; the seek and the play or pause that
            // follow run with ticks allowed again.
            setBusy(true);
            this.pageIndex = pageIndex;
            this.itemIndex = itemIndex;
            this.pauseTime = 0;
            setBusy(false);

            // Seconds are truncated to whole milliseconds: 2.3456 becomes 2345.
            startMs = (int) (item.start * 1000);
            endMs = (int) (item.end * 1000);
            audioPlayer.seekTo(startMs);
            if (play) {
                play();
            }
            else {
                // pauseTime was just set to 0, so this stamps a fresh pause time and holds ticks
                // until play() starts.
                pausePlayback(false);
            }
            return true;
        }
        else {
            startMs = 0;
            endMs = 0;
            return false;
        }
    }

    @Override
    public boolean selectPage(int index)
    {
        // Keeps the current item index on the new page, so it fails and returns false when that
        // page has fewer items.
        return selectItem(index, itemIndex, false);
    }

    @Override
    public void playPage(int index)
    {
        selectItem(index, itemIndex, true);
    }

    @Override
    public void play()
    {
        setBusy(true);
        this.pauseTime = 0;
        this.stopped = false;
        setBusy(false);

        //check current
        if (pageIndex < 0 || pageIndex >= pageProgress.length) {
            // playPage calls selectItem with play true, which calls play() again once pageIndex is
            // back in range.
            playPage(0);
            return;
        }

        // A page with a progress of zero or less starts nothing and sends no notification.
        if (pageProgress[pageIndex] <= 0) {
            return;
        }

        // At 100 or more, playback resumes at the current position. Below that, selectItem seeks to
        // the current item's start and playback starts there.
        if (pageProgress[pageIndex] >= 100) {
            audioPlayer.start();
        }
        else if (selectItem(pageIndex, itemIndex, false)) {
            // selectItem with play false went through pausePlayback, which stamped pauseTime; it
            // is cleared again so ticks reach onPlayerTick after start.
            setBusy(true);
            this.pauseTime = 0;
            setBusy(false);
            audioPlayer.start();
        }

        notifyListener(true);
    }

    @Override
    public void pausePlayback(boolean seekToStart)
    {
        // Keeps the earliest pause time when pauses repeat.
        if (pauseTime == 0) {
            pauseTime = new Date().getTime();
        }

        if (seekToStart) {
            audioPlayer.seekTo(startMs);
            this.stopped = false;
        }
        audioPlayer.pause();
        notifyListener(false);
    }

    @Override
    public void resume()
    {
        // Pauses the player and reports not playing; togglePlayPause takes this path when audio is
        // playing.
        audioPlayer.pause();
        notifyListener(false);
    }

    @Override
    public void togglePlayPause()
    {
        if (isPlaying()) {
            resume();
        }
        else {
            play();
        }
    }

    public void notifyListener(boolean playing)
    {
        // Reads the field into a local once, so the null check and the call use the same listener
        // even if setListener runs in between.
        PlayStateListener listener = this.listener;
        if (listener != null && callbackEnabled) {
            listener.onPlayStateChanged(playing);
        }
    }

    @Override
    public boolean hasAudio(int pageIndex)
    {
        if (pages != null && pageIndex < pages.size()) {
            SPagePointRead pointRead = pages.get(pageIndex);
            // True only when the page has at least one item and the player has a non-empty URL.
            if (pointRead != null && pointRead.items != null && pointRead.items.size() != 0 && audioPlayer != null && !TextUtils.isEmpty(audioPlayer.getUrl())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPlaying()
    {
        return (audioPlayer.getStatus() == ePlayerStatus.Playing);
    }

    @Override
    public boolean isStopped()
    {
        return (audioPlayer != null && audioPlayer.getStatus() == ePlayerStatus.Stop);
    }

    @Override
    public boolean isPaused()
    {
        return (audioPlayer != null && audioPlayer.getStatus() == ePlayerStatus.Pause);
    }

    @Override
    public boolean isLoading()
    {
        return false;
    }

    @Override
    public boolean isReady()
    {
        return true;
    }

    @Override
    public int getCurrentPage()
    {
        return pageIndex;
    }

    @Override
    public int getPendingDuration()
    {
        // Worked case: progress 5000, position 3000 and previous page 2000 gives 1000. A progress
        // under 100, or a position within 100 of it, gives 0.
        if (pageIndex >= 0 && pageIndex < pageProgress.length) {
            int progress = pageProgress[pageIndex];
            if (progress < 100) {
                return 0;
            }

            int audio = audioPlayer.getCurrentPosition();
            if (progress - audio < 100) {
                return 0;
            }

            int durationMinus = 0;
            // Page 0 has no earlier entry, so its offset is 0.
            if (pageIndex > 0) {
                durationMinus = pageProgress[pageIndex - 1];
            }

            if (audio > durationMinus) {
                return (audio - durationMinus);
            }
        }

        return 0;
    }

    @Override
    public int getPageProgress()
    {
        // getPageDuration returns 0 for every index, so this does too.
        return getPageDuration(pageIndex);
    }

    @Override
    public int getPageCount()
    {
        return this.pageProgress.length;
    }

    @Override
    public boolean canAdvance()
    {
        return advanceReady;
    }

    @Override
    public int stopAudio()
    {
        if (audioPlayer != null) {
            // Releases the player but keeps the reference, and always returns 0.
            audioPlayer.release();
        }
        return 0;
    }

    public void setItemIndex(int itemIndex)
    {
        // Changes the item used by later selectPage, playPage and play calls without seeking.
        this.itemIndex = itemIndex;
    }

    @Override
    public void removePlaybackCallback(PlaybackCallback callback)
    {

    }

    @Override
    public void setCallbackEnabled(boolean enable)
    {
        callbackEnabled = enable;
    }

    @Override
    public void clearPageRenderer()
    {
        // Replaces the renderer with the default one instead of null, so renderer calls stay
        // valid.
        pageRenderer = new DefaultPageRenderer();
    }

    @Override
    public void setPlaybackCallback(PlaybackCallback callback)
    {

    }

    @Override
    public void setAudioPlayerCallback(AudioPlayerCallback callback)
    {

    }

    @Override
    public int getPageDuration(int index)
    {
        return 0;
    }

    @Override
    public void setProgress(int progress)
    {

    }

    @Override
    public void setPlayDelay(int playDelay)
    {

    }

    @Override
    public void setPlayMode(ePhotoShowPlayMode mode)
    {

    }

    @Override
    public void setRepeatCount(int count)
    {

    }

    @Override
    public void setSpeed(float speed)
    {

    }

    @Override
    public void setVolume(int volume)
    {

    }

    @Override
    public boolean isLooping()
    {
        return false;
    }

    @Override
    public void setLooping(boolean looping)
    {

    }

    @Override
    public void reset()
    {

    }
}
