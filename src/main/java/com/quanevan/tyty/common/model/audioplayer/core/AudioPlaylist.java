/*
 * Abstract list of playable items, addressed by position from 0 to getCount() - 1. Subclasses
 * supply url, title and lesson id per position and fire the single change listener when their data
 * moves.
 */
package com.quanevan.tyty.common.model.audioplayer.core;

import android.text.TextUtils;

/**
 * The items a music player plays one after another: each has an audio url, a title and the
 * lesson it belongs to. Subclasses hold the source and call notifyChanged when it changes, so the
 * player shows the new items.
 */
public abstract class AudioPlaylist {

    /**
     * Only one listener is held: a second setOnChangedListener call replaces the first, and null
     * turns notification off.
     */
    private Runnable changedListener;

    public abstract int getCount();

    public abstract String getAudioUrl(int position);

    public abstract String getTitle(int position);

    public abstract String getLessonId(int position);

    /** Told when the player starts the item at position. */
    public void onItemSelected(int position) {
    }

    /** The position of the lesson's item, or -1. */
    public int indexOfLesson(String lessonId) {
        // Linear scan that calls getCount and getLessonId on every pass, and the first match wins
        // when lesson ids repeat. TextUtils.equals treats two nulls as equal, so a null lessonId
        // matches the first item whose lesson id is null.
        for (int i = 0; i < getCount(); i++) {
            if (TextUtils.equals(lessonId, getLessonId(i))) {
                return i;
            }
        }
        return -1;
    }

    public void setOnChangedListener(Runnable changedListener) {
        this.changedListener = changedListener;
    }

    public void notifyChanged() {
        if (changedListener != null) {
            changedListener.run();
        }
    }
}
