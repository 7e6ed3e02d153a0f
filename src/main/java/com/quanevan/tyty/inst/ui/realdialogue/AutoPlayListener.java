/*
 * Callback for a sequence of audio items played one after another, reporting when each starts,
 * when it ends, and any action on it.
 */
package com.quanevan.tyty.inst.ui.realdialogue;

import com.quanevan.tyty.inst.ui.homework.custom.ePlayAudioActionType;

/**
 * Events of a queue of audios played one after another; index is the position the item was
 * queued with.
 */
public interface AutoPlayListener {
    void onAutoPlayStart(int index);

    void onAutoPlayEnd(int index);

    void onAutoPlayAction(int index, ePlayAudioActionType playAudioActionType);
}
