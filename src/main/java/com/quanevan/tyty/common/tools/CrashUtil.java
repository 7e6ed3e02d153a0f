/*
 * Builds an uncaught-exception handler that records the crash to a text file, logs it when
 * crashMode is 1, and then passes it to the default handler that existed when init ran. init
 * builds the handler and stores it, and getHandler returns it for installing on a thread or as the
 * default. The folder and mode are captured when init runs, so calling init again replaces the
 * handler with one that uses the new settings.
 */
package com.quanevan.tyty.common.tools;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes uncaught exceptions to "crash/crash_yyyyMMdd_HHmmss.txt" in the app's data folder, then
 * hands them on to the handler that was installed before (so the app still stops). Crash mode 1
 * also writes them to the log (AppContext.runtime.crashMode).
 */
public class CrashUtil {

    private static final String TAG = "CrashUtil";

    /**
     * Null until init has run; each call to init replaces it.
     */
    private static Thread.UncaughtExceptionHandler handler;

    public static void init(Context context, String folder, int crashMode) {
        // Read before the new handler exists, so the chain points at the handler that was in place
        // when init was called.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final File crashDir = new File(folder == null ? "" : folder, "crash");
        handler = (thread, error) -> {
            write(crashDir, thread, error);
            if (crashMode == 1) {
                Log.e(TAG, "uncaught in " + thread.getName(), error);
            }
            // The identity check stops the handler from calling itself in an endless loop when the
            // current handler had already become the default before a later init captured it.
            if (previous != null && previous != handler) {
                previous.uncaughtException(thread, error);
            }
        };
    }

    public static Thread.UncaughtExceptionHandler getHandler() {
        return handler;
    }

    private static void write(File dir, Thread thread, Throwable error) {
        dir.mkdirs();
        // One name per second: a second crash within the same second writes the same file, and
        // FileWriter without append replaces the earlier file.
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".txt";
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)))) {
            out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            out.println("thread: " + thread.getName());
            error.printStackTrace(out);
        } catch (Exception e) {
            // A failed write is only logged, so the handler still goes on to log the error and
            // call the previous handler.
            Log.e(TAG, "cannot write crash file", e);
        }
    }
}
