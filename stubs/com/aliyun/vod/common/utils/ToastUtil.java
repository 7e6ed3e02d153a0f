// Stand-in for the Aliyun VOD player's com.aliyun.vod.common.utils.ToastUtil: a short toast of a
// string resource.
package com.aliyun.vod.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
