/*
 * The contract between a step view and its teaching screen.
 */
package com.quanevan.tyty.inst.ui.opw.ui.step;

import com.quanevan.tyty.common.model.audioplayer.AudioPlayerListener;

/**
 * What a step view asks of the screen that teaches it: whether the pen is drawing, and where its
 * audio events go.
 */
public interface StepHost {
    /**
     * Screens that never draw can rely on this default false.
     */
    default boolean isDrawingMode() {
        return false;
    }

    /**
     * PicAudioStep calls this on every play, completion and stop, so it should not return null.
     */
    AudioPlayerListener getAudioPlayerListener();
}
