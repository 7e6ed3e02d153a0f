/*
 * Enum of book content kinds, with all listed alongside the six specific kinds.
 */
package com.quanevan.service.social.model;

public enum eBookType {
    all, book, slide, audio, video, exam, dubbing_video
}
