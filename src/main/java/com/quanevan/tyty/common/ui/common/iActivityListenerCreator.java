/*
 * Serializable so the creator can travel in an Intent extra; create receives the activity that got
 * it and returns the listener.
 */
package com.quanevan.tyty.common.ui.common;

import com.quanevan.common.UI.activity.BaseActivity;

import java.io.Serializable;

/**
 * Passed to an activity in its intent: makes the listener object the activity works with.
 */
public interface iActivityListenerCreator<T> extends Serializable {
    T create(BaseActivity activity);
}
