/*
 * Stop, Playing or Pause, as passed to onProgress.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * State of an audio player, as reported to its callbacks.
 */
public enum ePlayerStatus {
    Stop,
    Playing,
    Pause
}
