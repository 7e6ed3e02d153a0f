/*
 * Two recording modes for the player: whole and page.
 */
package com.quanevan.tyty.common.model.photoshow;

/**
 * How the player records a lesson: the whole lesson in one go, or page by page.
 */
public enum ePhotoShowRecordMode {
    whole,
    page
}
