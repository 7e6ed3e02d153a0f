/*
 * Builds the text from the group title, a space and the code, and hands it to
 * ShareHelper.shareText.
 */
package com.quanevan.tyty.common.tools.share;

import android.app.Activity;

import com.quanevan.service.social.model.SGroupInfo;

/**
 * Shares a class's join code as text, naming the class before the code.
 */
public class ShareUtils {

    public static void shareClassCode(Activity activity, SGroupInfo groupInfo, String classCode) {
        // A null group or a null title leaves only the code as the text.
        String title = groupInfo != null && groupInfo.title != null ? groupInfo.title + " " : "";
        ShareHelper.shareText(activity, title + classCode);
    }
}
