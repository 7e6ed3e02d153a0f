/*
 * Vibrates for 50 milliseconds, and does nothing when the service is unavailable or the device has
 * no vibrator.
 */
package com.quanevan.common.Utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Short haptic feedback.
 */
public class VibrateUtil {

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(50);
        }
    }
}
