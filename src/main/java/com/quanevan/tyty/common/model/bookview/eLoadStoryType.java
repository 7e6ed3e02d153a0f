/*
 * Whether loading includes the user's recording.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * Whether a story is opened with the user's recording or without it.
 */
public enum eLoadStoryType {
    noRecord,
    withRecord
}
