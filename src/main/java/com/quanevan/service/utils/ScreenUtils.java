/*
 * Decides whether an Activity runs on a phone, first from the physical screen diagonal. When the
 * reported densities look inconsistent, it falls back to two tablet signals: the value e.a returns
 * for the key ro.build.characteristics, and the configuration's screen-size bucket. Intermediate
 * results are logged through LSLogUtils.d(String, Object), which does not upload.
 */
package com.quanevan.service.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.zhy.autolayout.c.e;

public class ScreenUtils {
    /**
     * 判断当前设备是否为手机
     */
    public static boolean isPhone(Activity activity){
        int screenSizeType = getScreenSizeType(activity);
        if(screenSizeType < 0) { //屏幕尺寸无法获取，只能通过以下方法来判断
            // Either fallback check alone is enough to rule out a phone; it is a phone only when
            // both say no.
            int num = 0;
            if (isPad()) {
                num += 1;
            }
            if (isTablet(activity)) {
                num += 1;
            }
            return num > 0 ? false : true;
        } else {
            // Known size: phone unless the diagonal exceeded 7 inches.
            return screenSizeType == 1 ? false : true;
        }

    }

    /**
     *
     * @return -1:未知 0：手机 1：Pad
     */
    public static int getScreenSizeType(Activity activity){
        android.graphics.Point pt = new android.graphics.Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(pt);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // If densityDpi differs from xdpi or ydpi by 160 or more, the dpi values are not used and
        // -1 (unknown) is returned.
        if (Math.abs(displayMetrics.densityDpi - displayMetrics.xdpi) >= 160 || Math.abs(displayMetrics.densityDpi - displayMetrics.ydpi) >= 160) {
            LSLogUtils.d("ScreenUtils","densityDpi：" + displayMetrics.densityDpi);
            LSLogUtils.d("ScreenUtils","DisplayMetrics1：" + displayMetrics.toString());
            return -1;
        }
        // Diagonal in inches from the real pixel size: 1080x1920 at 480 dpi gives sqrt(2.25² + 4²)
        // ≈ 4.59, so 0 (phone); anything above 7 gives 1.
        double screenSize = Math.sqrt(Math.pow(pt.x / displayMetrics.xdpi, 2) + Math.pow(pt.y / displayMetrics.ydpi, 2));
        LSLogUtils.d("ScreenUtils","获取设备物理尺寸1：" + screenSize);
        return screenSize > 7d ? 1 : 0;
    }

    /**
     * 是否为平板判断1
     */
    public static boolean isPad(){
        boolean isPad = false;
        String deviceType = e.a("ro.build.characteristics", "default");
        // Only a value equal to "tablet", ignoring case, counts; null or any other value gives
        // false.
        if (deviceType != null && deviceType.equalsIgnoreCase("tablet")) {
            isPad = true;
        }
        LSLogUtils.d("ScreenUtils","isPad:" + isPad);
        return isPad;
    }

    /**
     * 是否为平板判断2
     */
    public static boolean isTablet(Context context) {
        // Both the large and the xlarge size buckets count as a tablet.
        boolean isTablet = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        LSLogUtils.d("ScreenUtils","isTablet:" + isTablet);
        return isTablet;
    }
}
