/*
 * Shares an assignment as a single line of text and reports the outcome through the callback
 * before returning.
 */
package com.quanevan.tyty.common.model;

import android.app.Activity;
import android.text.TextUtils;

import com.quanevan.tyty.common.tools.share.ShareHelper;

/**
 * Shares a published assignment (its title and id) through the system share sheet.
 */
public class AssignmentShareAction {

    public interface ShareCallback {
        void onShared(boolean isSuccess);
    }

    /** An assignment without an id cannot be shared and reports failure. */
    public static void share(Activity activity, String shareId, String title, ShareCallback callback) {
        if (TextUtils.isEmpty(shareId)) {
            callback.onShared(false);
            return;
        }
        // A title "Unit 3" with id "42" gives "Unit 3 #42", and a null title gives " #42"; success
        // is reported as soon as the text is handed to ShareHelper, without waiting for any result
        // from it.
        ShareHelper.shareText(activity, (title == null ? "" : title) + " #" + shareId);
        callback.onShared(true);
    }
}
