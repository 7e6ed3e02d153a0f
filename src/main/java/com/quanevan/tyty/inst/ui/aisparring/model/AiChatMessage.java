/*
 * Wraps one scenario line with the row type that a multi-type list adapter reads through
 * getItemType. It also keeps a per-row flag for whether the row's audio is playing.
 */
package com.quanevan.tyty.inst.ui.aisparring.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevan.service.ai.model.SScenario;

/**
 * One row of the AI chat: a line of the scenario said by the AI (11) or by the user (12), or a
 * transition title between parts (15).
 */
public class AiChatMessage implements MultiItemEntity {

    public static final int TYPE_RECEIVED = 11;
    public static final int TYPE_SENT = 12;
    public static final int TYPE_TRANSITION = 15;

    public SScenario.SContents contents;
    private int itemType;
    /**
     * Starts false and changes only through setAudioPlaying.
     */
    private boolean audioPlaying;

    public AiChatMessage(int itemType, SScenario.SContents contents) {
        this.itemType = itemType;
        this.contents = contents;
    }

    /** A scenario line, as an AI row or a user row by its mine flag. */
    public static AiChatMessage fromContents(SScenario.SContents contents) {
        // isMine true gives TYPE_SENT (12), false gives TYPE_RECEIVED (11); transition rows are
        // built through the constructor instead.
        return new AiChatMessage(contents.isMine() ? TYPE_SENT : TYPE_RECEIVED, contents);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isAudioPlaying() {
        return audioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        this.audioPlaying = audioPlaying;
    }
}
