/*
 * Shows toasts from any thread. show needs a context and non-empty text, then creates and shows
 * the toast directly on the main thread or posts that work to a main-looper handler. The other
 * methods are overloads that fix the duration or resolve a string resource first; makeText and
 * make only build a toast without showing it.
 */
package com.quanevan.common.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages on screen. The show* methods may be called from any thread; empty texts are not
 * shown.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted toasts are created on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast make(Context context, CharSequence text, int duration) { return makeText(context, text, duration); }

    public static void show(final Context context, final CharSequence text, final int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Comparing loopers tells whether the caller is already on the UI thread, which avoids an
        // unneeded post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            mainHandler.post(() -> Toast.makeText(context, text, duration).show());
        }
    }

    public static void show(Context context, CharSequence text) { show(context, text, Toast.LENGTH_SHORT); }

    public static void show(Context context, int textResId) { show(context, context.getString(textResId)); }

    public static void showToast(Context context, CharSequence text) { show(context, text); }

    public static void showToast(Context context, int textResId) { show(context, textResId); }

    public static void showMessage(Context context, CharSequence text) { show(context, text); }

    /**
     * Errors stay longer with LENGTH_LONG; every other show variant uses LENGTH_SHORT.
     */
    public static void showError(Context context, CharSequence text) { show(context, text, Toast.LENGTH_LONG); }
}
