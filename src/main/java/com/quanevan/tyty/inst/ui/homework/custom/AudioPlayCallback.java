/*
 * Each event flows down a fixed chain of defaults: showPlaying calls onPlayStart, resetView calls
 * onPlayStop, onPlayStop calls onAction and then onReset, and onPlayUrl calls onPlayMessage.
 * Overriding a method higher in the chain cuts off the defaults below it unless the override calls
 * them itself.
 */
package com.quanevan.tyty.inst.ui.homework.custom;

/**
 * Events of a played audio item. Callers implement it under two sets of names
 * (showPlaying/resetView/setText as the view of AudioPlayController; onPlayStart/onPlayStop/
 * onPlayMessage and onPlayUrl/onAction/onReset as listeners); the defaults pass each event on to
 * its other names.
 */
public interface AudioPlayCallback {

    default void showPlaying() {
        onPlayStart();
    }

    default void onPlayStart() {
    }

    default void resetView(ePlayAudioActionType actionType) {
        onPlayStop(actionType);
    }

    default void onPlayStop(ePlayAudioActionType actionType) {
        onAction(actionType);
        onReset();
    }

    default void onAction(ePlayAudioActionType actionType) {
    }

    default void onReset() {
    }

    default void setText(String text) {
    }

    default void onPlayUrl(String url) {
        onPlayMessage(url);
    }

    default void onPlayMessage(String audioUrl) {
    }
}
