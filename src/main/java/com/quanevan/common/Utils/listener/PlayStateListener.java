package com.quanevan.common.Utils.listener;

/**
 * Told when playback starts or stops.
 */
public interface PlayStateListener {
    void onPlayStateChanged(boolean playing);
}
