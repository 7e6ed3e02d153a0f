/*
 * Sent back by name, so renaming a constant changes the extra the opener receives.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * What the score page asks its opener to do next; sent back by name in the "actiontype" extra.
 */
public enum eScoreActionType {
    BackToBookView,
    LoopPlay,
    PlayAudio
}
