/*
 * Forwards to HashUtil, both to read an object that was passed through an intent and to measure a
 * local audio file.
 */
package com.quanevan.tyty.common.tools;

import android.content.Intent;

/**
 * Other names of HashUtil helpers.
 */
public class CommonTools {

    /**
     * Null when the intent carries no object stored under that class name.
     */
    public static <T> T readFromIntent(Intent intent, Class<T> type) {
        return HashUtil.get(intent, type);
    }

    /**
     * Duration in milliseconds of a local audio file.
     */
    public static int getAudioDuration(String path) {
        return HashUtil.getFileDuration(path);
    }
}
