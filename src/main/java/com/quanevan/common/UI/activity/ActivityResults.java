/*
 * Declares the screen-start contract: implementations provide startForResult, and the default
 * methods start and startActivityForResult only forward to it with the same intent and callback.
 */
package com.quanevan.common.UI.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Something that can start a screen and hand its result to a callback (BaseActivity is one).
 */
public interface ActivityResults {

    Context getContext();

    Activity getActivity();

    void startForResult(Intent intent, ResultCallback callback);

    default void start(Intent intent, ResultCallback callback) {
        startForResult(intent, callback);
    }

    default void startActivityForResult(Intent intent, ResultCallback callback) {
        startForResult(intent, callback);
    }

    /**
     * Receives the result code and data of a screen started with startForResult.
     */
    interface ResultCallback {
        /**
         * resultCode is the started screen's result, for example Activity.RESULT_OK; data may be
         * null.
         */
        void onActivityForResult(int resultCode, Intent data);
    }
}
