package com.quanevan.tyty.common.model.audioplayer;

import com.quanevan.tyty.common.model.bookview.ePlayerStatus;

/**
 * Progress and end of an AudioPlayer. Callers implement it under three sets of names
 * (onProgress/onCompleted/onError, onProgress/onPausedByOther/onFinished,
 * onPlayerStatus/onFinish/onRefresh); the player calls the first of each pair and the defaults
 * pass it on to the others, so every implementer hears the same events.
 */
public interface AudioPlayerCallback {

    /** Position in ms, sent every tick while the player runs and once when it stops. */
    default void onProgress(int position, ePlayerStatus status) {
        onPlayerStatus(position, status);
    }

    default void onPlayerStatus(int position, ePlayerStatus status) {
    }

    /** The track reached its end. */
    default void onCompleted() {
        onFinished();
    }

    default String onFinished() {
        return onFinish();
    }

    default String onFinish() {
        return null;
    }

    /** The file could not be played. The other name sets have no error, so they hear it as the end. */
    default String onError() {
        return onFinished();
    }

    /** Another player took over and this one was paused. */
    default void onPausedByOther() {
        onRefresh();
    }

    default void onRefresh() {
    }
}
