/*
 * AudioQueue moves on to the next item only on onFinishPlayItem.
 */
package com.quanevan.tyty.inst.ui.homework.custom;

/**
 * Why a played audio stopped.
 */
public enum ePlayAudioActionType {
    stop,
    pause,
    onFinishPlayItem,
    onPauseByOtherPlayer
}
