/*
 * Holder for a writing task's mode string; null and empty both count as no special mode.
 */
package com.quanevan.tyty.common.model;

import android.text.TextUtils;

/** The writing mode of a writing task; an empty mode is the plain one. */
public class WritingModeInfo {
    public String writingMode;

    public boolean hasSpecialWritingMode() {
        return !TextUtils.isEmpty(writingMode);
    }
}
