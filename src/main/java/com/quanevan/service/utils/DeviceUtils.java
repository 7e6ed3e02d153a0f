/*
 * Delegates to ScreenUtils.isTablet, so the answer is whatever that check decides.
 */
package com.quanevan.service.utils;

import android.content.Context;

/**
 * Device questions asked at start-up.
 */
public class DeviceUtils {
    public static boolean isTablet(Context context) {
        return ScreenUtils.isTablet(context);
    }
}
