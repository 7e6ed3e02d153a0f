/*
 * Callbacks with no arguments: a host learns that lesson audio played, completed or stopped, but
 * gets no position or error.
 */
package com.quanevan.tyty.common.model.audioplayer;

/**
 * Play / complete / stop events of a lesson's audio, for hosts that only need to know the state.
 */
public interface AudioPlayerListener {
    void onPlay();

    void onComplete();

    void onStop();
}
