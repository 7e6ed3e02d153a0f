/*
 * A subclass that adds nothing. The constructor passes url, callback and tick interval straight to
 * the shared player, so both class names behave the same.
 */
package com.quanevan.tyty.common.model.audioplayer.core;

import com.quanevan.tyty.common.model.audioplayer.AudioPlayerCallback;

/**
 * The music player's name for the one AudioPlayer of common.model.audioplayer.
 */
public class AudioPlayer extends com.quanevan.tyty.common.model.audioplayer.AudioPlayer {
    public AudioPlayer(String url, AudioPlayerCallback callback, int interval) {
        super(url, callback, interval);
    }
}
