/*
 * Static shortcut that forwards a permission request to the shared PermissionHelper instance, with
 * the same callback rules.
 */
package com.quanevan.common.Utils;

import android.app.Activity;

import com.quanevan.common.cominterface.CompletionCallback;

/**
 * Static entry to PermissionHelper.
 */
public class PermissionUtils {

    public static void requestPermissions(Activity activity, String[] permissions, CompletionCallback callback) {
        PermissionHelper.instance.request(activity, permissions, callback);
    }
}
