/*
 * Start and end events, each keyed by the page index they concern.
 */
package com.quanevan.tyty.common.model.audioplayer;

/**
 * Told when a page's playback starts and ends.
 */
public interface PlaybackCallback {
    void onPlaybackStarted(int pageIndex);

    void onPlaybackEnded(int pageIndex);
}
