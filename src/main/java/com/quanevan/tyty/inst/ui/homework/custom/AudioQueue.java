/*
 * Plays queued items strictly one at a time. add appends an item and start sets running, and
 * either one begins playNext only when nothing is loading or playing. playNext downloads the head
 * item, and play builds an AudioPlayController and reports the duration and the start to the
 * listener. The controller's onPlayStop clears player and may chain to playNext. release sets
 * released, which every later callback checks, so nothing resumes after it.
 */
package com.quanevan.tyty.inst.ui.homework.custom;

import com.quanevan.common.downloader.eDownloadQuene;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.realdialogue.AutoPlayListener;

import java.util.LinkedList;

/**
 * Plays queued remote audios one after another: each is downloaded, its length (seconds) is
 * reported, then it plays; when it ends the next one starts (if autoNext is set).
 */
public class AudioQueue {

    public static class AudioQueueItem {
        public final String url;
        public final int index;

        public AudioQueueItem(String url, int index) {
            this.url = url;
            this.index = index;
        }
    }

    public interface DurationListener {
        void onDuration(int index, int audioLength);
    }

    private final LinkedList<AudioQueueItem> items = new LinkedList<>();
    private final AutoPlayListener listener;
    private final boolean autoNext;
    private DurationListener durationListener;
    private AudioPlayController player;
    /**
     * Set by start and never cleared in this class; until then add only queues.
     */
    private boolean running;
    private boolean released;
    /**
     * True while a download is pending, so a second add or start cannot begin another download
     * meanwhile.
     */
    private boolean loading;

    public AudioQueue(AutoPlayListener listener, boolean autoNext) {
        this.listener = listener;
        this.autoNext = autoNext;
    }

    public void setDurationListener(DurationListener durationListener) {
        this.durationListener = durationListener;
    }

    public void add(AudioQueueItem item) {
        items.add(item);
        if (running && player == null && !loading) {
            playNext();
        }
    }

    public void start() {
        running = true;
        if (player == null && !loading) {
            playNext();
        }
    }

    private void playNext() {
        final AudioQueueItem item = items.poll();
        // Returning on an empty queue leaves player null and loading false, so the next add
        // restarts playback while running.
        if (item == null || released) {
            return;
        }
        loading = true;
        AppConfig.downloader.download(item.url, eDownloadQuene.priority, null, null, (isSuccess, result) -> {
            loading = false;
            if (released) {
                return;
            }
            if (!isSuccess) {
                // A failed download is skipped and the next item is tried, and the listener hears
                // nothing about it.
                playNext();
                return;
            }
            play(item, result.localPath);
        });
    }

    private void play(final AudioQueueItem item, String path) {
        player = new AudioPlayController(new AudioPlayCallback() {
            @Override
            public void onPlayStop(ePlayAudioActionType actionType) {
                if (released) {
                    return;
                }
                // Cleared first so the queue counts as idle when a later add or start arrives.
                player = null;
                listener.onAutoPlayEnd(item.index);
                listener.onAutoPlayAction(item.index, actionType);
                // Only a natural end advances. A stop, a pause or a pause by another player leaves
                // the rest queued until a later add or start.
                if (autoNext && actionType == ePlayAudioActionType.onFinishPlayItem) {
                    playNext();
                }
            }
        }, path);
        if (durationListener != null) {
            // The duration is in milliseconds, and integer division gives whole seconds, e.g. 2500
            // becomes 2.
            durationListener.onDuration(item.index, player.getDuration() / 1000);
        }
        listener.onAutoPlayStart(item.index);
        player.play();
    }

    public void release() {
        // Set first so a pending download callback, or any onPlayStop during p.release(), returns
        // early.
        released = true;
        items.clear();
        if (player != null) {
            AudioPlayController p = player;
            player = null;
            p.release();
        }
    }
}
