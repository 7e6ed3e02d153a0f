// Stand-in for the Easemob chat UI module's com.easemob.chatui.utils.CommonUtils: the one helper
// the app calls, whether external storage is mounted.
package com.easemob.chatui.utils;

import android.os.Environment;

public class CommonUtils {

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
