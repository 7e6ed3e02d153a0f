/*
 * Checks and requests Android runtime permissions through one shared instance. request answers
 * true at once when everything is already granted and hands the request to
 * BaseActivity.requestPermissions otherwise. For any other activity type it answers false.
 */
package com.quanevan.common.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.CompletionCallback;

/**
 * Runtime permission checks and requests. A request on a BaseActivity reports the user's answer
 * through the callback; on other activities only already granted permissions count.
 */
public class PermissionHelper {

    public static final PermissionHelper instance = new PermissionHelper();

    /**
     * Stops at the first permission not granted; an empty array returns true, so a request for no
     * permissions succeeds immediately.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasRecordAudioPermission(Context context) {
        return hasPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    /**
     * The callback gets true when all permissions are granted.
     */
    public void request(Activity activity, String[] permissions, CompletionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            // In this branch and the false branch, the callback runs synchronously inside request,
            // before it returns.
            callback.onFinish(true);
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).requestPermissions(permissions, callback);
        } else {
            callback.onFinish(false);
        }
    }
}
