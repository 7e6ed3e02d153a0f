/*
 * Receives audio play state from the audio player, in methods named for the teaching screen.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import com.quanevan.tyty.common.model.audioplayer.AudioPlayerCallback;
import com.quanevan.tyty.common.model.bookview.ePlayerStatus;

/**
 * Play state of a lesson's audio as the teaching screen hears it.
 */
public interface PlayerCallback extends AudioPlayerCallback {
    void onPlayerStatusChanged(int position, ePlayerStatus status);

    void onAudioPaused();

    void onAudioStopped();

    /**
     * Forwards the player's onPlayerStatus to onPlayerStatusChanged, so implementers write only
     * the latter.
     */
    @Override
    default void onPlayerStatus(int position, ePlayerStatus status) {
        onPlayerStatusChanged(position, status);
    }
}
