/*
 * Holds static sections (runtime, shared context, device info, template config, services) and
 * instance fields reached through instance (handler, error handler, settings, startup). Other
 * classes read these fields directly; for example, WaterMarkView reads the watermark text when it
 * is constructed. The stored context and device info stay null until init runs.
 */
package com.quanevan.common.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.quanevan.common.log.model.AliLogBase;

/**
 * Process-wide context of the common layer: the main-thread handler, the error handler, startup
 * state, device info for requests and a logger. init(Context) fills the context-dependent parts;
 * it is called once when the application starts.
 */
public class AppContext {

    public static final AppContext instance = new AppContext();
    public static final Runtime runtime = new Runtime();
    public static final Shared shared = new Shared();
    public static final Info info = new Info();
    public static final TemplateConfig templateConfig = new TemplateConfig();
    public static final Services services = new Services();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Not final, so another handler can be assigned in its place.
     */
    public ErrorHandler errorHandler = new ErrorHandler();
    public final Settings settings = new Settings();
    /**
     * prepared stays false and startTime 0 until prepare is called.
     */
    public final Startup startup = new Startup();

    public static void init(Context context) {
        // The application context is kept instead of an activity so that the static field never
        // holds a destroyed activity; the given context is the fallback when no application
        // context exists.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        shared.contextProvider.context = app;
        // Manufacturer, model and "Android" followed by the OS release, joined by spaces.
        info.device.deviceDesc = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        try {
            PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            info.device.appVersion = pi.versionName;
        } catch (Exception e) {
            Log.w("AppContext", "no package info", e);
        }
    }

    /**
     * Handles error codes reported from pages (e.g. 5104, token expired). Logs them; the app may
     * replace it with a handler that reacts (for example by returning to login).
     */
    public static class ErrorHandler {
        public void handleError(int code, String message) {
            Log.e("AppContext", "error " + code + ": " + message);
        }
    }

    /**
     * WaterMarkView copies waterMarkText once when it is constructed; a later change here reaches
     * existing views only through their setText.
     */
    public static class Settings {
        /** Whether pages showing content draw the user's watermark over it. */
        public boolean hasUserWaterMark;
        /** Text of the watermark (e.g. the user's name and id). */
        public String waterMarkText;
    }

    /**
     * Startup of the app from a launcher or an action link. prepare() is called before the init
     * screen runs and records when the startup began.
     */
    public static class Startup {
        private boolean prepared;
        private long startTime;

        public void prepare() {
            prepared = true;
            startTime = System.currentTimeMillis();
        }

        public boolean isPrepared() {
            return prepared;
        }

        public long getStartTime() {
            return startTime;
        }
    }

    public static class Runtime {
        /** 0: crashes are written to the crash folder only; 1: they are also shown. */
        public int crashMode = 0;
    }

    public static class Shared {
        public final ContextProvider contextProvider = new ContextProvider();
    }

    public static class ContextProvider {
        /**
         * Written only by init; getContext returns null before that.
         */
        private Context context;

        public Context getContext() {
            return context;
        }
    }

    public static class Info {
        public final Device device = new Device();
    }

    public static class Device {
        public String deviceDesc;
        public String appType;
        public String appVersion;
    }

    public static class TemplateConfig {
        /** Template set shown by the template pages (0: default). */
        public int templateType = 0;
    }

    public static class Services {
        public final Logger logger = new Logger();
    }

    public static class Logger {
        public void log(AliLogBase entry) {
            // Builds a new Gson for each entry and logs, at info level, the entry's topic followed
            // by its JSON form.
            Log.i("AppContext", entry.topic + " " + new Gson().toJson(entry));
        }
    }
}
