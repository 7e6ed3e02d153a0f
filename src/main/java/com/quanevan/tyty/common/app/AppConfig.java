/*
 * Keeps the app's process-wide state in static singletons: the persisted session and app state,
 * the current subject model with its feature switches, display scaling, red dots, routing,
 * downloads, image loading and many small helpers. Most public fields are aliases that point to
 * one object, so a change through one name shows through all. The exception is the subject-model
 * names, which are separate fields that applySubjectModel reassigns together. Startup order
 * matters: init sets the context and folders, loads the stored state, restores the session and
 * re-applies the institution's switches. configure then fixes portrait or landscape and re-reads
 * the metrics. Notices between components go out as numbered events on the one EventHub built on
 * the main-thread handler.
 */
package com.quanevan.tyty.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quanevan.common.app.eIndustryType;
import com.quanevan.common.app.eLan;
import com.quanevan.common.app.eLoginType;
import com.quanevan.service.apppages.AppPagesRequest;
import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.CustomNoveltyConfigResponse;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.service.user.model.eMainMode;
import com.quanevan.service.user.model.eSubjectType;
import com.quanevan.tyty.common.app.settings.AppSettings;
import com.quanevan.tyty.common.app.subjectmodel.SubjectModelConfig;
import com.quanevan.tyty.common.model.UserSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App-wide configuration and state. Several names stand for one object here:
 * <ul>
 * <li>AppSession = appSession = session = userSession = user = account = InstSession: the one
 * {@link Session} (the logged-in user and institution, saved across restarts);</li>
 * <li>subjectModel = featureConfig = features = settings = config = institution = productConfig =
 * schoolConfig = courseConfig = accountInfo = functions = shareSettings = featureSwitches: the
 * current {@link SubjectModelConfig}, replaced together by {@link #applySubjectModel};</li>
 * <li>AppState = appState = state: the one persisted {@link State};</li>
 * <li>DisplayConfig = displayConfig = display: the one {@link Display}; all its scalers are one
 * {@link Scaler}; its event buses are one {@link EventHub};</li>
 * <li>ImageLoader = imageLoader: one {@link Images};</li>
 * <li>clickSound, touchSound, clickEffect, clickFeedback, soundPlayer: one {@link Sounds}.</li>
 * </ul>
 * {@link #init} runs once at startup (AppBootstrap), {@link #configure} once the splash has chosen
 * the screen mode.
 */
public class AppConfig {

    /**
     * The single instance. All state lives in static members, so getInstance hands out an object
     * that carries none of it.
     */
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    // ------------------------------------------------------------------ session

    /** The logged-in session plus the app-level answers that depend on it. */
    public static class Session extends UserSession {
        public final ProgressReporter progressReporter = new ProgressReporter();
        /**
         * Both are reset by logout, so a new login starts unrestricted and with no school count.
         */
        private int schoolCount;
        private boolean restricted;

        /** Logs in and makes the session's subject model current. */
        @Override
        public void login(AuthResponse auth) {
            super.login(auth);
            // Saving the app state also saves the session, so the new login is written to
            // preferences before the service globals are updated.
            AppState.save();
            shareWithServices();
        }

        /** Restores the stored session; its token goes with the requests again. */
        @Override
        public void restore(Context ctx) {
            super.restore(ctx);
            shareWithServices();
        }

        /** The service requests carry the token of this session (ServiceUrls.session.user). */
        private void shareWithServices() {
            // Copies field by field into the shared request user. Later changes to the session
            // reach requests only after another call here, which login, restore and logout each
            // make.
            com.quanevan.service.common.global.ServiceUrls.User u = com.quanevan.service.common.global.ServiceUrls.session.user;
            u.userId = user.userId;
            u.userName = user.username;
            u.mobile = user.mobile;
            u.token = user.token;
        }

        /** Applies the institution received after login: stores it and refreshes the switches. */
        @Override
        public void updateInstitution(Object inst) {
            // The base class stores the institution first, so applyConfig reads the new values.
            // featureConfig is whichever model is current at the time of the call.
            super.updateInstitution(inst);
            featureConfig.applyConfig(inst);
        }

        @Override
        public void logout() {
            // Called last so the service globals take the values the base logout left in user,
            // replacing the previous ones.
            super.logout();
            schoolCount = 0;
            restricted = false;
            shareWithServices();
        }

        public void setSchoolCount(int count) {
            schoolCount = count;
        }

        public int getSchoolCount() {
            return schoolCount;
        }

        /** Restricted session (content of others hidden); set from the server's session config. */
        public void setRestricted(boolean value) {
            restricted = value;
        }

        public boolean isRestricted() {
            return restricted;
        }

        public boolean isSale() {
            return isSaler();
        }

        /** Points pages use the common title ("points") instead of the points mall title. */
        public boolean usesCommonPointsTitle() {
            return featureConfig.flag("commonPointsTitle");
        }

        /**
         * These flag checks read the switches of the current subject model through featureConfig,
         * so they follow applySubjectModel and updateInstitution.
         */
        public boolean isMallMode() {
            return featureConfig.flag("mallMode");
        }

        public boolean isRecordEnabled() {
            // Only students can be refused: every other role may record, and a student may record
            // only when the subject model has hasRecordingWork.
            return !isStudent() || featureConfig.hasRecordingWork;
        }

        public boolean isPracticeLimited() {
            return isTrialUser();
        }

        public boolean shouldReportProgress() {
            return isLoggedIn() && isStudent();
        }

        public boolean isLiveVersion() {
            return featureConfig.flag("liveVersion");
        }

        public boolean isLiveEnabled() {
            return featureConfig.flag("liveEnabled");
        }

        public boolean isCourseEnabled() {
            return featureConfig.flag("courseEnabled");
        }

        public boolean isProductEnabled() {
            return featureConfig.flag("productEnabled");
        }

        public boolean hasChargeModule() {
            return featureConfig.flag("chargeModule");
        }
    }

    /** Reports how long the user played a lesson item; sent as event 146 to whoever records it. */
    public static class ProgressReporter {
        public void reportPlayDuration(String lessonId, int durationSeconds, Object contentType) {
            // The payload is a fresh map with the keys lessonId, duration (in seconds) and
            // contentType, so each report stands on its own.
            Map<String, Object> data = new HashMap<>();
            data.put("lessonId", lessonId);
            data.put("duration", durationSeconds);
            data.put("contentType", contentType);
            events.post(146, data);
        }
    }

    /**
     * One Session object under seven names. Because the fields are final they can never be
     * rebound, so every alias always reaches the same instance.
     */
    public static final Session AppSession = new Session();
    public static final Session appSession = AppSession;
    public static final Session session = AppSession;
    public static final Session userSession = AppSession;
    public static final Session user = AppSession;
    public static final Session account = AppSession;
    public static final Session InstSession = AppSession;

    // ------------------------------------------------------------------ persisted state

    public static class State {
        /**
         * Null until load runs. Until then save and saveByKey do nothing, and getBooleanValueByKey
         * answers false.
         */
        private SharedPreferences prefs;

        public boolean isWebViewMainModeEnable;
        public boolean enterMainSuccess;
        /**
         * Field values are the defaults used when nothing is stored. enterMainSuccess and
         * loginType are neither read by load nor written by save, so they start from these values
         * on every run.
         */
        public eLan language = eLan.ch;
        public eMainMode lastMainMode;
        public boolean showAiTip = true;
        public String deviceId;
        public eLoginType loginType = eLoginType.account;

        void load(Context ctx) {
            // app_state is the same file that init checks for a stored language before it calls
            // load.
            prefs = ctx.getSharedPreferences("app_state", Context.MODE_PRIVATE);
            isWebViewMainModeEnable = prefs.getBoolean("isWebViewMainModeEnable", false);
            showAiTip = prefs.getBoolean("showAiTip", true);
            String lan = prefs.getString("language", null);
            if (lan != null) {
                // Values are stored by enum name and read back with valueOf. Renaming a constant
                // of eLan, eMainMode or eSubjectType therefore stops older stored values from
                // loading.
                language = eLan.valueOf(lan);
            }
            String mode = prefs.getString("lastMainMode", null);
            if (mode != null) {
                lastMainMode = eMainMode.valueOf(mode);
            }
            deviceId = prefs.getString("deviceId", null);
            // A missing device id is generated once. The save at the end of load stores it, so
            // later starts reuse the same UUID.
            if (deviceId == null) {
                deviceId = java.util.UUID.randomUUID().toString();
            }
            String subject = prefs.getString("subject", null);
            if (subject != null) {
                // The stored subject becomes current through applySubjectModel. That call reads
                // AppSession.institution as it stands before the session is restored, which is why
                // init applies the switches again afterwards.
                applySubjectModel(SubjectModelConfig.create(eSubjectType.valueOf(subject)));
            }
            // Also writes keys that were absent, such as language, which is why init looks for a
            // stored language before calling load.
            save();
        }

        public void save() {
            if (prefs == null) {
                return;
            }
            // Null is passed for language, lastMainMode and subject when they are unset, and
            // SharedPreferences treats a null string as removing the key.
            prefs.edit()
                    .putBoolean("isWebViewMainModeEnable", isWebViewMainModeEnable)
                    .putBoolean("showAiTip", showAiTip)
                    .putString("language", language == null ? null : language.name())
                    .putString("lastMainMode", lastMainMode == null ? null : lastMainMode.name())
                    .putString("deviceId", deviceId)
                    .putString("subject", featureConfig.subjectModel == null ? null : featureConfig.subjectModel.name())
                    .apply();
            // Also saves the session, so one call here persists both.
            AppSession.save();
        }

        public boolean isEn() {
            return language == eLan.en;
        }

        public boolean getBooleanValueByKey(String key) {
            // Custom flags are stored under a key_ prefix so they cannot clash with the fixed
            // keys; for example, saveByKey("tip", true) writes key_tip.
            return prefs != null && prefs.getBoolean("key_" + key, false);
        }

        public void saveByKey(String key, boolean value) {
            if (prefs != null) {
                prefs.edit().putBoolean("key_" + key, value).apply();
            }
        }
    }

    public static final State AppState = new State();
    public static final State appState = AppState;
    public static final State state = AppState;

    // ------------------------------------------------------------------ subject / features

    public static SubjectModelConfig subjectModel = new SubjectModelConfig(eSubjectType.english);
    /**
     * Each name is a separate static field that holds the same object only because
     * applySubjectModel reassigns them all together. Assigning one directly would leave the others
     * on the old model, and code that copied a reference keeps the old one.
     */
    public static SubjectModelConfig featureConfig = subjectModel;
    public static SubjectModelConfig features = subjectModel;
    public static SubjectModelConfig settings = subjectModel;
    public static SubjectModelConfig config = subjectModel;
    public static SubjectModelConfig institution = subjectModel;
    public static SubjectModelConfig productConfig = subjectModel;
    public static SubjectModelConfig schoolConfig = subjectModel;
    public static SubjectModelConfig courseConfig = subjectModel;
    public static SubjectModelConfig accountInfo = subjectModel;
    public static SubjectModelConfig functions = subjectModel;
    public static SubjectModelConfig shareSettings = subjectModel;
    public static SubjectModelConfig featureSwitches = subjectModel;

    /** Makes a subject model current under all its names, keeping the switches already read. */
    public static void applySubjectModel(SubjectModelConfig model) {
        // The institution's switches are applied before the model becomes current, so the new
        // model is complete when the names switch over.
        model.applyConfig(AppSession.institution);
        subjectModel = model;
        featureConfig = model;
        features = model;
        settings = model;
        config = model;
        institution = model;
        productConfig = model;
        schoolConfig = model;
        courseConfig = model;
        accountInfo = model;
        functions = model;
        shareSettings = model;
        featureSwitches = model;
    }

    /** Forwards of the institution-level answers (courseConfig / AppSession). */
    public static class Inst {
        public boolean hasLiveChargeInstruction() {
            return courseConfig.hasLiveChargeInstruction();
        }

        public boolean isSale() {
            return AppSession.isSaler();
        }
    }

    public static final Inst InstInfo = new Inst();

    // ------------------------------------------------------------------ display

    /** Scales design sizes (1080 design px on the short screen side) to screen pixels. */
    public static class Scaler {
        /**
         * The design canvas is 1080 by 1920; in landscape the long side is the width.
         */
        private static final float DESIGN_SHORT = 1080f;
        private static final float DESIGN_LONG = 1920f;
        private DisplayMetrics metrics;

        void setMetrics(DisplayMetrics m) {
            metrics = m;
        }

        private boolean landscape() {
            // Landscape is judged from the current metrics: wider than tall.
            return metrics != null && metrics.widthPixels > metrics.heightPixels;
        }

        private float widthRatio() {
            if (metrics == null) {
                return 1f;
            }
            // A portrait 720 by 1280 screen gives 720 / 1080 = 0.667, and a landscape 2560 by 1600
            // screen gives 2560 / 1920 = 1.333. Without metrics, before init, the ratio is 1 and
            // design sizes pass through unchanged.
            return metrics.widthPixels / (landscape() ? DESIGN_LONG : DESIGN_SHORT);
        }

        private float heightRatio() {
            if (metrics == null) {
                return 1f;
            }
            // Uses the short design side in landscape; for example, 1600 / 1080 = 1.481 on a 2560
            // by 1600 screen.
            return metrics.heightPixels / (landscape() ? DESIGN_SHORT : DESIGN_LONG);
        }

        public int scale(int designPx) {
            // Rounds to the nearest pixel: scale(30) is 20 on a 720-wide portrait screen and 40 on
            // a 2560-wide landscape one. Every width alias below lands here.
            return Math.round(designPx * widthRatio());
        }

        public int scaleWidth(int designPx) {
            return scale(designPx);
        }

        public int resizePt(int designPx) {
            return scale(designPx);
        }

        public int widthOf(int designPx) {
            return scale(designPx);
        }

        public int scaleHeight(int designPx) {
            // On a 2560 by 1600 landscape screen, scaleHeight(30) = 30 × 1.481 = 44.4, rounded to
            // 44.
            return Math.round(designPx * heightRatio());
        }

        public int heightOf(int designPx) {
            return scaleHeight(designPx);
        }

        public int dp(int dp) {
            return dpToPx(dp);
        }

        public int dpToPx(int dp) {
            // Density is taken as 1 before metrics are set. With a density of 2.75, dpToPx(16) is
            // 44.
            float density = metrics == null ? 1f : metrics.density;
            return Math.round(dp * density);
        }
    }

    public static final Scaler scaler = new Scaler();

    /** A red dot: shown on its bound views while its count is above zero; a text view shows the count. */
    public static class Dot {
        /**
         * Weak references let bound views be collected when their screens go away. Dead entries
         * are dropped on the next setCount.
         */
        private final List<WeakReference<View>> views = new CopyOnWriteArrayList<>();
        /**
         * Serves both as the set of bound views and as the record of each view's off-state choice;
         * its weak keys disappear along with the views.
         */
        private final Map<View, Boolean> keepSpace = new WeakHashMap<>();
        private int count;

        public void bind(View view) {
            bind(view, false);
        }

        public void bind(View view, boolean invisibleWhenOff) {
            if (view == null) {
                return;
            }
            // A view already bound is not added twice. Binding it again only changes whether it
            // keeps its space when off.
            if (!keepSpace.containsKey(view)) {
                views.add(new WeakReference<>(view));
            }
            keepSpace.put(view, invisibleWhenOff);
            // Refreshes at once on the calling thread. Because this touches the view, bind belongs
            // on the main thread.
            refresh(view);
        }

        public void setCount(int n) {
            // The count changes immediately, so getCount sees it at once, while the views update
            // later on the main thread.
            count = n;
            // Posting lets setCount be called from any thread. The copy-on-write list allows dead
            // references to be removed while it is being iterated.
            mainHandler.post(() -> {
                for (WeakReference<View> ref : views) {
                    View v = ref.get();
                    if (v == null) {
                        views.remove(ref);
                    } else {
                        refresh(v);
                    }
                }
            });
        }

        public int getCount() {
            return count;
        }

        public void clear() {
            setCount(0);
        }

        private void refresh(View v) {
            // A TextView shows the count, or nothing at zero; a count of 3 shows "3".
            if (v instanceof android.widget.TextView) {
                ((android.widget.TextView) v).setText(count > 0 ? String.valueOf(count) : "");
            }
            // At zero or below, a view bound with invisibleWhenOff becomes INVISIBLE and keeps its
            // layout space; otherwise it becomes GONE. A view missing from keepSpace counts as
            // GONE.
            Boolean keep = keepSpace.get(v);
            v.setVisibility(count > 0 ? View.VISIBLE : (keep != null && keep ? View.INVISIBLE : View.GONE));
        }
    }

    /** Red dots by message type. */
    public static class Dots {
        private final Map<eDotType, Dot> dots = new ConcurrentHashMap<>();

        /**
         * Creates a type's dot on first use and returns the same dot afterwards. A count set
         * before any view is bound therefore shows as soon as one is.
         */
        public Dot of(eDotType type) {
            Dot d = dots.get(type);
            if (d == null) {
                d = new Dot();
                dots.put(type, d);
            }
            return d;
        }

        public void bind(eDotType type, View view) {
            // Every bind alias here uses invisibleWhenOff false, so these views collapse to GONE
            // at zero.
            of(type).bind(view);
        }

        public void bindView(eDotType type, View view) {
            bind(type, view);
        }

        public void addAppDot(eDotType type, View view) {
            bind(type, view);
        }

        /**
         * Only binds the view; the dot still appears only while the type's count is above zero.
         */
        public void showDot(eDotType type, View view) {
            bind(type, view);
        }

        public void clearDot(eDotType type) {
            // The same as setCount(type, 0): the views hide on the main thread.
            of(type).clear();
        }

        public void setCount(eDotType type, int count) {
            of(type).setCount(count);
        }
    }

    public static final Dots dots = new Dots();

    /** Named dots of the user centre and timetable. */
    public static class RedDots {
        /**
         * Standalone dots outside the Dots map, so clearing a type there leaves these untouched.
         */
        public final Dot booksDot = new Dot();
        public final Dot productDot = new Dot();
        public final Dot solutionDot = new Dot();
        public final Dot solutionExtraDot = new Dot();
        public final Dot timetable = new Dot();
    }

    public static class DotConfig {
        /**
         * The same shared Dots object as AppConfig.dots; HomeworkDots exposes it as well.
         */
        public final Dots dotHelper = dots;
    }

    public static class HomeworkDots {
        public final Dots homeworkDots = dots;
    }

    public static class NoticeCounts {
        public final List<Object> otherNotice = new ArrayList<>();
        public final List<Object> workcellNotice = new ArrayList<>();
    }

    public static class DataCache {
        /**
         * A concurrent map, so it takes no null keys or values.
         */
        public final Map<String, Object> shared = new ConcurrentHashMap<>();
    }

    public static class AsrKeys {
        public String apppId = "0";
        public String secretId;
        public String secretKey;
    }

    public static class ServerConfig {
        public final AsrKeys asrKeys = new AsrKeys();
    }

    /** Caches groups and tells open screens (event 69) when one changed. */
    public static class GroupCache {
        private final Map<Object, Object> groups = new ConcurrentHashMap<>();

        public void updateGroup(Object groupType, Object group) {
            updateGroup(groupType, group, 0);
        }

        public void updateGroup(Object groupType, Object group, long delayMs) {
            // Replaces the cached group of this type, then posts event 69 with the group after
            // delayMs. A null type or group throws, because ConcurrentHashMap takes no nulls.
            groups.put(groupType, group);
            events.postDelayed(69, group, delayMs);
        }
    }

    /** Converts 16-bit mono PCM recordings to WAV files. */
    public static class AudioConverter {
        public void prepare() {
            // Call after init, which sets tempAudioDir; before that the path is empty.
            new File(Display.instance.tempAudioDir).mkdirs();
        }

        /** Returns 0 on success, -1 when the input cannot be read or the output written. */
        public int convertToWav(String inPath, int sampleRate, String outPath) {
            File in = new File(inPath);
            if (!in.isFile()) {
                return -1;
            }
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(outPath)) {
                // The header needs the data size up front, so the whole input length is taken as
                // sample data. The input must therefore be raw samples with no header of its own.
                long dataLen = in.length();
                // Always mono and 16-bit; only the sample rate comes from the caller.
                os.write(wavHeader(dataLen, sampleRate, 1, 16));
                byte[] buf = new byte[8192];
                int n;
                // Copies in 8 KB blocks until read reports the end of the stream.
                while ((n = is.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                return 0;
            } catch (IOException e) {
                return -1;
            }
        }

        private static byte[] wavHeader(long dataLen, int rate, int channels, int bits) {
            // Bytes per second: at 16000 Hz, mono, 16-bit, this is 16000 × 1 × 16 / 8 = 32000.
            long byteRate = (long) rate * channels * bits / 8;
            // The RIFF chunk size is the file length minus 8, and 44 + data − 8 = data + 36, so
            // 32000 bytes of data give 32036.
            long total = dataLen + 36;
            byte[] h = new byte[44];
            writeStr(h, 0, "RIFF");
            writeInt(h, 4, total);
            writeStr(h, 8, "WAVE");
            writeStr(h, 12, "fmt ");
            // The fmt chunk length is 16, followed by format tag 1 for PCM. The two-byte fields at
            // header offsets 20, 22, 32 and 34 get only their low byte; the high byte stays zero
            // from the new array, which holds while those values are below 256.
            writeInt(h, 16, 16);
            h[20] = 1;
            h[22] = (byte) channels;
            writeInt(h, 24, rate);
            writeInt(h, 28, byteRate);
            // Block align is the bytes per sample frame: 2 for mono 16-bit.
            h[32] = (byte) (channels * bits / 8);
            h[34] = (byte) bits;
            writeStr(h, 36, "data");
            // The data chunk size is the raw input length.
            writeInt(h, 40, dataLen);
            return h;
        }

        private static void writeStr(byte[] b, int off, String s) {
            for (int i = 0; i < 4; i++) {
                // Takes exactly four chars as single bytes; every tag written here is four ASCII
                // characters.
                b[off + i] = (byte) s.charAt(i);
            }
        }

        private static void writeInt(byte[] b, int off, long v) {
            for (int i = 0; i < 4; i++) {
                // Little-endian, lowest byte first, keeping only the low 32 bits: 32036 (0x7D24)
                // is written as 0x24, 0x7D, 0x00, 0x00.
                b[off + i] = (byte) (v >> (8 * i));
            }
        }
    }

    /** Applies the media picker settings; forKid selects the children's layouts. */
    public static class MediaSettings {
        public boolean forKid;

        public void apply(Context context, boolean forKid) {
            this.forKid = forKid;
        }
    }

    /** Style settings of generated layouts. */
    public static class StyleHelper {
        /**
         * The selected state lets state-list backgrounds show the highlight; a null view is
         * ignored.
         */
        public void apply(View view, boolean highlighted) {
            if (view != null) {
                view.setSelected(highlighted);
            }
        }
    }

    public static class LayoutSettings {
        public final StyleHelper styleHelper = new StyleHelper();
    }

    public static class Display {
        static final Display instance = new Display();

        /**
         * All nine scaler names hold the one AppConfig.scaler, copied when Display is initialized.
         * The same goes for the handlers, the executor and the event hubs below, so those
         * AppConfig fields must already be set by then.
         */
        public final Scaler scaler = AppConfig.scaler;
        public final Scaler screenScaler = AppConfig.scaler;
        public final Scaler sizeScaler = AppConfig.scaler;
        public final Scaler sizeAdapter = AppConfig.scaler;
        public final Scaler screenAdapter = AppConfig.scaler;
        public final Scaler layoutScaler = AppConfig.scaler;
        public final Scaler scale = AppConfig.scaler;
        public final Scaler sizes = AppConfig.scaler;
        public final Scaler metrics = AppConfig.scaler;

        public final EventHub eventBus = events;
        public final EventHub eventCenter = events;
        public final EventHub messageCenter = events;
        public final EventHub homeworkEvent = events;
        public final EventHub actionNotifier = events;
        public final EventHub notifier = events;

        public final Handler handler = AppConfig.mainHandler;
        public final Handler mainHandler = AppConfig.mainHandler;
        public final ExecutorService executor = AppConfig.executor;

        /**
         * Helpers created once with Display. dotConfig and dots wrap the shared Dots rather than
         * new ones.
         */
        public final RedDots redDots = new RedDots();
        public final DotConfig dotConfig = new DotConfig();
        public final HomeworkDots dots = new HomeworkDots();
        public final NoticeCounts noticeCounts = new NoticeCounts();
        public final DataCache dataCache = new DataCache();
        public final GroupCache groupCache = new GroupCache();
        public final ServerConfig serverConfig = new ServerConfig();
        public final AudioConverter audioConverter = new AudioConverter();
        public final MediaSettings mediaSettings = new MediaSettings();
        public final LayoutSettings layoutSettings = new LayoutSettings();

        public CustomNoveltyConfigResponse customNoveltyConfig;
        public CustomNoveltyConfigResponse courseStyleConfig;
        public CustomConfigResponse customConfig;

        /**
         * Empty until init sets them, each then ending with the separator.
         */
        public String dataDir = "";
        public String audioDir = "";
        public String tempAudioDir = "";
        public boolean debugMode;
        public int launcherIcon;
        public final Badges badgeManager = new Badges();

        /**
         * Fixes the orientation of an activity: adaptive lets the sensor turn it, otherwise phones
         * stay in portrait and tablets in landscape.
         */
        public void applyOrientation(Activity activity, boolean adaptive) {
            // Recorded before the request, so isAdaptiveOrientation reports the last choice made.
            adaptiveOrientation = adaptive;
            if (adaptive) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            } else if (isPhone(activity)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }

    /**
     * A handler on the main looper, so work posted from any thread runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool: threads are created as needed and reused once idle.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * One hub carries every numbered event in this class; it is built on the main handler.
     */
    public static final EventHub events = new EventHub(mainHandler);

    public static final Display DisplayConfig = Display.instance;
    public static final Display displayConfig = DisplayConfig;
    public static final Display display = DisplayConfig;

    /** Shared services: events, messages and dots. */
    public static class Services {
        /**
         * Six names for the one events hub.
         */
        public final EventHub eventCenter = events;
        public final EventHub messageCenter = events;
        public final EventHub messages = events;
        public final EventHub broadcaster = events;
        public final EventHub notifier = events;
        public final EventHub tracker = events;
    }

    public static final Services services = new Services();

    public static class Managers {
        public final Scaler screenScaler = scaler;
        public final TaskCenter taskCenter = new TaskCenter();
        public final EventHub messages = events;
    }

    /** Reloads of the main screen's task list go out as event 150. */
    public static class MainTasks {
        public void reload() {
            events.post(150, null);
        }
    }

    public static class TaskCenter {
        public final MainTasks mainTasks = new MainTasks();
    }

    public static final Managers managers = new Managers();

    public static class Threads {
        public final ExecutorService background = executor;
    }

    public static final Threads threads = new Threads();

    // ------------------------------------------------------------------ images

    public static final Images ImageLoader = new Images();
    public static final Images imageLoader = ImageLoader;

    // ------------------------------------------------------------------ sounds and clicks

    /** Click and score sounds through the system sound effects. */
    public static class Sounds {
        /**
         * Does nothing before init sets appContext, or when the audio service is unavailable.
         */
        private void effect(int fx) {
            Context ctx = appContext;
            if (ctx == null) {
                return;
            }
            AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.playSoundEffect(fx);
            }
        }

        public void play() {
            effect(AudioManager.FX_KEY_CLICK);
        }

        public void playClick() {
            play();
        }

        public void trigger() {
            play();
        }

        public void playScoreSound() {
            effect(AudioManager.FX_KEYPRESS_RETURN);
        }
    }

    public static final Sounds clickSound = new Sounds();
    public static final Sounds touchSound = clickSound;
    public static final Sounds clickEffect = clickSound;
    public static final Sounds clickFeedback = clickSound;
    public static final Sounds soundPlayer = clickSound;

    /** Blocks repeated taps: a tap is let through at most once per interval until reset. */
    public static class ClickGuard {
        /**
         * The window is 600 ms, measured from the last tap that was let through.
         */
        private static final long INTERVAL = 600;
        private long last;

        public boolean check() {
            // last starts at 0, so the first tap passes. With taps at t, t+300 and t+700, the
            // second is refused and the third allowed, because refused taps do not move the
            // window.
            long now = System.currentTimeMillis();
            if (now - last < INTERVAL) {
                return false;
            }
            last = now;
            return true;
        }

        /**
         * Lets the next tap through at once; NavigationHelper.prepare calls this.
         */
        public void reset() {
            last = 0;
        }
    }

    public static final ClickGuard clickGuard = new ClickGuard();
    /**
     * The same guard object, so a tap let through under either name blocks the other.
     */
    public static final ClickGuard accessChecker = clickGuard;

    // ------------------------------------------------------------------ routing

    /** The screens and launchers of this build, filled by the app's ActivityRegistry. */
    public static class Registry {
        /**
         * All fields are null until the app's ActivityRegistry fills them. Router falls back
         * between them only where it checks for null.
         */
        public Class<?> loginActivity;
        public Class<?> loginPortActivity;
        public Class<?> loginRegistActivity;
        public Class<?> loginRegistPortActivity;
        public Class<?> registWithRedcodeActivity;
        public Class<?> registWithRedcodePortActivity;
        public Class<?> signupActivity;
        public Class<?> signupPortActivity;
        public Class<?> mainActivity;
        public Class<?> mainNoveltyActivity;
        public Class<?> mainPersonalizeActivity;
        public Class<?> mainPortActivity;
        public Class<?> mainPortActivityQP;
        public Class<?> createCampusActivityV;
        public Class<?> createCampusActivityH;
        public Class<?> checkCampusInfoActivityV;
        public Class<?> checkCampusInfoActivityH;
        public Object checkCampusLauncher;
        public Object checkCampusPortLauncher;
        public Object scoreLauncher;
        public Object groupShareLauncher;
        public Object textbookLauncher;
        public Object userShareLauncher;
        public Object campusProvider;
    }

    public static final Registry activityRegistry = new Registry();

    /** Picks the home and login screens from the registry by screen mode and style. */
    public static class Router {
        /**
         * Asks for the user's institution (when the user has one) and stores it in the session,
         * then for the home template of the user's role, which picks the novelty home, then starts
         * the home from the given screen, with the "action" extra when one is given, and closes that
         * screen when asked. A failed request leaves the default home.
         */
        public void openHome(Activity from, String action, boolean closeFrom) {
            // AppSession.user is the session's user record, not the AppConfig alias named user. An
            // empty institution id skips straight to the template request.
            String instId = AppSession.user.instId;
            if (TextUtils.isEmpty(instId)) {
                openHomeWithTemplate(from, action, closeFrom);
                return;
            }
            // The institution's profile carries the switches the home reads (achievement ...).
            com.quanevan.service.common.CourseService.userService.getInstitution(instId, (response, e) -> {
                // Any failure, including an error with no response, still continues to the
                // template step, and the session keeps its previous institution.
                if (response != null && response.isSuccess() && response.institution != null) {
                    AppSession.updateInstitution(response.institution);
                }
                openHomeWithTemplate(from, action, closeFrom);
            });
        }

        private void openHomeWithTemplate(Activity from, String action, boolean closeFrom) {
            // The role is sent as text. The home class is chosen only inside this callback, after
            // customNoveltyConfig may have changed, so the novelty home follows this answer.
            new AppPagesRequest(null).loadUsingTemplateV2(String.valueOf(AppSession.user.role), (response, e) -> {
                // On failure customNoveltyConfig keeps whatever it held before, so an earlier
                // successful template still applies.
                if (response != null && response.isSuccess()) {
                    DisplayConfig.customNoveltyConfig = response;
                }
                Intent intent = new Intent(from, homeActivity());
                if (action != null) {
                    intent.putExtra("action", action);
                }
                // from is used only after both requests have answered, so it must still be able to
                // start activities at that point.
                from.startActivity(intent);
                if (closeFrom) {
                    from.finish();
                }
            });
        }

        public Class<?> homeActivity() {
            Registry r = activityRegistry;
            // In portrait, education builds, and builds without the QP screen, use
            // mainPortActivity; all others use mainPortActivityQP.
            if (isPortrait()) {
                return isEduMode() || r.mainPortActivityQP == null ? r.mainPortActivity : r.mainPortActivityQP;
            }
            // Landscape prefers the novelty home, then the personalized home for course style,
            // each only when registered, and finally mainActivity. For example, a novelty template
            // with no mainNoveltyActivity registered falls through to the course check.
            if (isNoveltyStyle() && r.mainNoveltyActivity != null) {
                return r.mainNoveltyActivity;
            }
            if (isCourseStyle() && r.mainPersonalizeActivity != null) {
                return r.mainPersonalizeActivity;
            }
            return r.mainActivity;
        }

        /**
         * byLoginType: the login screen of the configured login type (account or SMS code);
         * otherwise the combined login/register screen.
         */
        public Class<?> loginActivity(boolean byLoginType) {
            Registry r = activityRegistry;
            if (byLoginType) {
                // Picks one of four screens by the current portrait setting. Any of them may be
                // null if it was never registered.
                return isPortrait() ? r.loginPortActivity : r.loginActivity;
            }
            return isPortrait() ? r.loginRegistPortActivity : r.loginRegistActivity;
        }
    }

    public static final Router activityRouter = new Router();

    // ------------------------------------------------------------------ misc services

    /** Server time: local time corrected by the offset learned from the last server answer. */
    public static class ServerClock {
        /**
         * Server time minus local time. It is zero until the first sync, so the clock reads local
         * time until then.
         */
        private long offset;

        public void sync(long serverMillis) {
            // For example, a server time of 1,000,500 ms while the local clock reads 1,000,000
            // gives an offset of 500, and later reads add 500. The time the answer took to arrive
            // is not accounted for.
            offset = serverMillis - System.currentTimeMillis();
        }

        public long currentTimeMillis() {
            return System.currentTimeMillis() + offset;
        }

        public Date now() {
            return new Date(currentTimeMillis());
        }
    }

    public static class Time {
        public final ServerClock serverClock = new ServerClock();
    }

    public static final Time TimeConfig = new Time();

    /** Open activities, so that all can be closed at once (e.g. after creating a campus). */
    public static class PageStack {
        /**
         * Activities created after attach, in creation order.
         */
        private final List<Activity> pages = new CopyOnWriteArrayList<>();

        void attach(Application app) {
            // Registered only by init, and only when the context is an Application; activities
            // created before that are not listed.
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                    // Removed only on destroy, so screens that are finishing but not yet destroyed
                    // stay listed, and closeAll may call finish on them again.
                    pages.add(a);
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    pages.remove(a);
                }
            });
        }

        public void closeAll() {
            // Iterates a snapshot of the copy-on-write list, so activities destroyed during
            // closing do not disturb the loop.
            for (Activity a : pages) {
                a.finish();
            }
        }
    }

    public static class Common {
        public final PageStack pageStack = new PageStack();
        /**
         * serviceDate is the same clock as TimeConfig.serverClock, so one sync serves both names.
         */
        public final ServerClock serviceDate = TimeConfig.serverClock;
    }

    public static final Common common = new Common();

    public static class Version {
        /**
         * Set by init from the version AppContext reports.
         */
        public String coreVersion = "";
    }

    public static final Version VersionInfo = new Version();

    /** Settings of the institution kept on the device; enabled when the build names one. */
    public static class InstSettings {
        /**
         * Set by init: true exactly when the build's institution code is not empty.
         */
        public boolean enabled;
    }

    public static final InstSettings instSettings = new InstSettings();

    /** Score changes of the evaluation pages go out as event 137. */
    public static class ScoreChangeNotifier {
        public void notifyChanged() {
            events.post(137, null);
        }
    }

    public static final ScoreChangeNotifier scoreChangeNotifier = new ScoreChangeNotifier();

    /** Back requests of split screens go out as event 1. */
    public static class BackHandler {
        public void onBackRequested() {
            events.post(1, null);
        }
    }

    public static final BackHandler backHandler = new BackHandler();

    /** Maps stored resource URLs to the current CDN host (identity until a mapping is set). */
    public static class UrlMapper {
        private String from;
        private String to;

        public void setMapping(String fromPrefix, String toPrefix) {
            // Mapping happens only when both prefixes are set; passing null for either turns it
            // off.
            from = fromPrefix;
            to = toPrefix;
        }

        public String map(String url) {
            // For example, with the mapping old/ to new/, old/a.png becomes new/a.png. URLs with
            // any other prefix, and null, come back unchanged.
            if (url == null || from == null || to == null || !url.startsWith(from)) {
                return url;
            }
            return to + url.substring(from.length());
        }
    }

    public static final UrlMapper urlMapper = new UrlMapper();

    /** Cache keys of remote images: the URL without its query part. */
    public static class ImageCache {
        public String keyOf(String url) {
            if (url == null) {
                return "";
            }
            // Cuts at the first '?', so a.png?v=2 and a.png?v=3 share the key a.png; null gives an
            // empty key.
            int q = url.indexOf('?');
            return q < 0 ? url : url.substring(0, q);
        }
    }

    public static final ImageCache imageCache = new ImageCache();

    /** The lessons loaded in this run, by id. */
    public static final com.quanevan.tyty.common.model.bookview.book.LessonStore lessons = new com.quanevan.tyty.common.model.bookview.book.LessonStore();

    /** Layout version of the landscape main view, sent with requests. */
    public static class LandMainView {
        public String getVersion() {
            // Novelty wins over course when both templates are set.
            return isNoveltyStyle() ? "novelty" : (isCourseStyle() ? "course" : "default");
        }
    }

    public static final LandMainView landMainView = new LandMainView();

    /** Stops any playing audio: listeners of event 152 stop their players. */
    public static class AudioService {
        public void stop() {
            events.post(152, null);
        }
    }

    public static final AudioService audioService = new AudioService();

    /** Prepares navigation to a new page: pending taps are released. */
    public static class NavigationHelper {
        public void prepare() {
            clickGuard.reset();
        }
    }

    public static final NavigationHelper navigationHelper = new NavigationHelper();

    /** Stories whose local files were refreshed; listeners of event 153 reload them. */
    public static class StoryCache {
        private final List<Object> updated = new CopyOnWriteArrayList<>();

        public void update(Object story) {
            // Removing first means a story is listed once and moves to the end; matching uses
            // equals.
            updated.remove(story);
            updated.add(story);
            events.post(153, story);
        }

        public boolean isUpdated(Object story) {
            return updated.contains(story);
        }
    }

    public static class Global {
        public final StoryCache storyCache = new StoryCache();
    }

    public static final Global global = new Global();

    /**
     * Downloads files over HTTP into the data folder; priority downloads have their own thread.
     * Anything after '#' in the URL only makes requests distinct and is not sent. The listener gets
     * the local file on the main thread.
     */
    public static class Downloader {
        /**
         * Each queue has one thread. Downloads in a queue run one after another, and priority
         * downloads never wait behind normal ones.
         */
        private final ExecutorService normalQueue = Executors.newSingleThreadExecutor();
        private final ExecutorService priorityQueue = Executors.newSingleThreadExecutor();

        public void download(String url, com.quanevan.common.downloader.eDownloadQuene queue, Object progress, Object tag,
                             com.quanevan.common.downloader.OnFinishListener<com.quanevan.tyty.common.manager.download.DownloadResult> listener) {
            download(url, false, true, queue, progress, tag, listener);
        }

        /** overwrite: fetch again even if the file is there; onMain: call back on the main thread. */
        public void download(String url, boolean overwrite, boolean onMain, com.quanevan.common.downloader.eDownloadQuene queue,
                             Object progress, Object tag,
                             com.quanevan.common.downloader.OnFinishListener<com.quanevan.tyty.common.manager.download.DownloadResult> listener) {
            // Any queue value other than priority, including null, uses the normal queue.
            ExecutorService q = queue == com.quanevan.common.downloader.eDownloadQuene.priority ? priorityQueue : normalQueue;
            q.execute(() -> {
                // A null url becomes empty, which cannot be opened as a URL, so the download
                // reports failure.
                String clean = url == null ? "" : url;
                // Because the fragment is dropped, a/b.mp3#1 and a/b.mp3#2 fetch the same address
                // into the same file.
                int hash = clean.indexOf('#');
                if (hash >= 0) {
                    clean = clean.substring(0, hash);
                }
                File dir = new File(DisplayConfig.dataDir, "download");
                dir.mkdirs();
                // The name is the hex of the cleaned URL's hashCode plus its last path segment,
                // such as <hex>_b.mp3. The hash prefix ties the name to the whole URL rather than
                // only to the file name.
                File out = new File(dir, Integer.toHexString(clean.hashCode()) + "_" + new File(clean).getName());
                // An existing non-empty file counts as success without any request unless
                // overwrite is set; otherwise fetch decides the outcome.
                boolean ok = (!overwrite && out.isFile() && out.length() > 0) || fetch(clean, out);
                com.quanevan.tyty.common.manager.download.DownloadResult result =
                        new com.quanevan.tyty.common.manager.download.DownloadResult(url, out.getAbsolutePath());
                // Without a listener the download still runs; its outcome is simply not reported.
                if (listener == null) {
                    return;
                }
                if (onMain) {
                    // With onMain the callback is posted to the UI thread; otherwise it runs on
                    // the queue's own thread.
                    mainHandler.post(() -> listener.onFinish(ok, result));
                } else {
                    listener.onFinish(ok, result);
                }
            });
        }

        private static boolean fetch(String url, File out) {
            java.net.HttpURLConnection conn = null;
            // The download is written under a .part name and renamed only when complete, so a
            // half-written download never appears under the final name.
            File tmp = new File(out.getPath() + ".part");
            try {
                conn = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                // Allows 15 s to connect and 30 s without data while reading.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                // Only 2xx succeeds: a 404 gives 404 / 100 = 4, so the download fails before any
                // file is made.
                if (conn.getResponseCode() / 100 != 2) {
                    return false;
                }
                try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = is.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
                // Success also depends on the rename; a failed rename returns false.
                return tmp.renameTo(out);
            } catch (IOException e) {
                // A failed transfer removes the partial temp file.
                tmp.delete();
                return false;
            } finally {
                // The connection is released on every path, success or not.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    public static final Downloader downloader = new Downloader();

    public static Department department;
    public static boolean hasOpenRegistration;
    public static boolean inTeachFlow;

    // ------------------------------------------------------------------ startup values

    private static Context appContext;
    private static String institutionCode = "";
    private static String hostAppInstId = "";
    private static String hostAppInstCode = "";
    private static String industryType = "";
    private static String institutionGroup = "";
    private static boolean hasPrivacyPolicy;
    private static boolean hasDefaultWxAppId;
    private static boolean isAppStore;
    private static String language = "";
    private static String appType = "";
    /**
     * Written by Display.applyOrientation and read by isAdaptiveOrientation.
     */
    private static boolean adaptiveOrientation;
    private static boolean actionEntryEnabled;
    /**
     * defaultPortrait and reviewMode change only through their setters.
     */
    private static boolean defaultPortrait;
    private static boolean reviewMode;
    private static final AppSettings appSettings = new AppSettings();

    /**
     * Called once at startup with the build's config (InstConfig): folders, institution and app
     * type. Restores the stored app state and session, so a logged-in user stays logged in.
     */
    public static void init(Context context, String externalFolder, String appFolder, String instCode,
                            String instId, String instCodeOfHost, String industry, String instGroup,
                            boolean privacyPolicy, boolean defaultWxAppId, boolean appStore,
                            String lan, String type) {
        // Prefers the application context, so a passed activity is not held by this static field.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // nz turns null arguments into empty strings, so the isEmpty checks below never see null.
        institutionCode = nz(instCode);
        hostAppInstId = nz(instId);
        hostAppInstCode = nz(instCodeOfHost);
        industryType = nz(industry);
        institutionGroup = nz(instGroup);
        hasPrivacyPolicy = privacyPolicy;
        hasDefaultWxAppId = defaultWxAppId;
        isAppStore = appStore;
        language = nz(lan);
        appType = nz(type);

        com.quanevan.common.app.AppContext.init(appContext);
        com.quanevan.common.app.AppContext.info.device.appType = appType;
        // coreVersion stays empty when AppContext reports no app version.
        VersionInfo.coreVersion = com.quanevan.common.app.AppContext.info.device.appVersion == null
                ? "" : com.quanevan.common.app.AppContext.info.device.appVersion;

        // The external folder wins when given, and a missing separator is added: a base of
        // files/app gives files/app/data/. With both folders empty the paths are relative: data/,
        // audio/ and temp/.
        String base = TextUtils.isEmpty(externalFolder) ? nz(appFolder) : externalFolder;
        if (!base.isEmpty() && !base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        DisplayConfig.dataDir = base + "data" + File.separator;
        DisplayConfig.audioDir = base + "audio" + File.separator;
        DisplayConfig.tempAudioDir = base + "temp" + File.separator;
        // Only the data and audio folders are created here; AudioConverter.prepare creates the
        // temp folder.
        new File(DisplayConfig.dataDir).mkdirs();
        new File(DisplayConfig.audioDir).mkdirs();

        scaler.setMetrics(appContext.getResources().getDisplayMetrics());
        // A build institution code enables instSettings, and either host value enables the action
        // entry.
        instSettings.enabled = !institutionCode.isEmpty();
        actionEntryEnabled = !hostAppInstId.isEmpty() || !hostAppInstCode.isEmpty();

        // Checked before AppState.load because load ends with save, which writes the language key;
        // after that the key would always look stored.
        boolean hasStoredLanguage = appContext.getSharedPreferences("app_state", Context.MODE_PRIVATE).contains("language");
        AppState.load(appContext);
        // An en build starts in English only on first run; a language saved earlier is kept.
        if ("en".equals(language) && !hasStoredLanguage) {
            AppState.language = eLan.en;
            AppState.save();
        }
        // The session is restored after the state, and then the institution's switches are applied
        // again, because the subject model set during load read the institution before the session
        // was restored.
        AppSession.restore(appContext);
        featureConfig.applyConfig(AppSession.institution);
        // Page tracking needs an Application to register lifecycle callbacks. With any other
        // context, closeAll finds no pages.
        if (appContext instanceof Application) {
            common.pageStack.attach((Application) appContext);
        }
    }

    /** Applies the screen mode chosen by the splash (portrait or landscape). */
    public static void configure(com.quanevan.ScreenMode mode) {
        // Any mode other than portrait counts as landscape.
        com.quanevan.ScreenMode.setPortrait(mode == com.quanevan.ScreenMode.portrait);
        // Metrics are read again so the scaler matches the orientation now in effect. Before init
        // there is no context, and the scaler keeps what it had.
        if (appContext != null) {
            scaler.setMetrics(appContext.getResources().getDisplayMetrics());
        }
    }

    public static AppSettings getAppSettings() {
        return appSettings;
    }

    public static String getAppType() {
        return appType;
    }

    public static String getInstitutionCode() {
        return institutionCode;
    }

    public static String getInstitutionGroup() {
        return institutionGroup;
    }

    public static boolean hasPrivacyPolicy() {
        return hasPrivacyPolicy;
    }

    public static boolean hasDefaultWxAppId() {
        return hasDefaultWxAppId;
    }

    public static boolean isAppStore() {
        return isAppStore;
    }

    public static void setReviewMode(boolean value) {
        reviewMode = value;
    }

    public static void setDefaultPortrait(boolean value) {
        defaultPortrait = value;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    static boolean isPhone(Context ctx) {
        // The line between phone and tablet is a smallest width of 600 dp: 411 counts as a phone
        // and 600 as a tablet.
        return ctx.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    // ------------------------------------------------------------------ predicates

    public static boolean P() {
        return AppSession.isRestricted();
    }

    public static boolean isEduMode() {
        // An empty industry type counts as education, so builds that set none behave like
        // education builds.
        return industryType.isEmpty() || eIndustryType.Education.toString().equals(industryType);
    }

    public static boolean isEnterpriseTraining() {
        return eIndustryType.EnterpriseTraining.toString().equals(industryType);
    }

    /** Training institutions without fees (enterprise training). */
    public static boolean isNonFinance() {
        return isEnterpriseTraining();
    }

    public static boolean isPlatformUser() {
        // A super admin whose session institution has no id.
        return AppSession.isSuperAdmin() && TextUtils.isEmpty(AppSession.institution.id);
    }

    public static boolean isInstApp() {
        return !institutionCode.isEmpty();
    }

    public static boolean isInstitution() {
        return !TextUtils.isEmpty(AppSession.institution.id);
    }

    public static boolean isAdminMode() {
        return AppSession.isAdmin();
    }

    public static boolean isInstAdmin() {
        return AppSession.isAdmin();
    }

    public static boolean isTeacher() {
        return AppSession.isTeacher();
    }

    public static boolean isSchoolAccount() {
        return AppSession.isCampusUser();
    }

    public static boolean isChargeHidden() {
        return AppSession.isChargeHidden();
    }

    public static boolean isCourseStyle() {
        return DisplayConfig.courseStyleConfig != null && DisplayConfig.courseStyleConfig.template != null;
    }

    public static boolean isNoveltyStyle() {
        // Set by a successful template answer in Router; a response without a template does not
        // count.
        return DisplayConfig.customNoveltyConfig != null && DisplayConfig.customNoveltyConfig.template != null;
    }

    public static boolean isNewStyle() {
        return isNoveltyStyle();
    }

    public static boolean useNewStyle() {
        return isNewStyle();
    }

    public static boolean hasAppPages() {
        return isNoveltyStyle() || DisplayConfig.customConfig != null;
    }

    public static boolean isOverseasVersion() {
        // Fixed by the build's language argument, not by the user's language in AppState.
        return "en".equals(language);
    }

    public static boolean isReviewMode() {
        return reviewMode;
    }

    public static boolean isPreview() {
        return AppSession.isGuest();
    }

    public static boolean isRestrictedMode() {
        return AppSession.isRestricted();
    }

    public static boolean isContentRestricted() {
        return AppSession.isRestricted();
    }

    public static boolean isShareRestricted() {
        // Students are always share-restricted; other roles only in a restricted session.
        return AppSession.isRestricted() || AppSession.isStudent();
    }

    public static boolean isTaskTypeLimited() {
        return AppSession.isRestricted();
    }

    public static boolean isPortrait() {
        return com.quanevan.ScreenMode.isPortrait();
    }

    public static boolean isDefaultPortrait() {
        return defaultPortrait;
    }

    public static boolean isAdaptiveOrientation() {
        return adaptiveOrientation;
    }

    public static boolean isActionEntryEnabled() {
        return actionEntryEnabled;
    }

    public static boolean isTabletMode() {
        // False before init, since there is no context to measure.
        return appContext != null && !isPhone(appContext);
    }

    public static boolean isPadMode() {
        return isTabletMode();
    }

    public static boolean isCompactLayout() {
        // Compact when in portrait or on a phone; only a tablet in landscape gets the wide layout.
        return isPortrait() || !isTabletMode();
    }

    public static boolean isPrizeExchangeEnabled() {
        return featureConfig.flag("prizeExchange");
    }

    public static boolean isAiTaskEnabled() {
        return featureConfig.flag("aiTask");
    }

    public static boolean isCountStudentMode() {
        return featureConfig.flag("countStudent");
    }

    public static boolean isFriendHidden() {
        return !AppSession.institution.hasFriend;
    }

    public static boolean isHelpEnabled() {
        // Help follows the build language and is off for en builds.
        return !isOverseasVersion();
    }

    public static boolean isOneToOneHidden() {
        return isEnterpriseTraining();
    }

    public static boolean isRecordShowOnline() {
        return featureConfig.flag("recordShowOnline");
    }

    public static boolean isRemarkHidden() {
        return isEnterpriseTraining();
    }

    public static boolean isSchoolInfoHidden() {
        return isPlatformUser();
    }

    public static boolean isScrollBarHidden() {
        return isPortrait();
    }

    public static boolean isShowValidityRange() {
        return AppSession.isManager();
    }

    public static boolean shouldRequestByStartDate() {
        return featureConfig.flag("requestByStartDate");
    }

    public static boolean useDefaultAdminTitle() {
        return !isEnterpriseTraining();
    }

    public static boolean usesCustomTitleBackground() {
        return isNoveltyStyle();
    }

    public static boolean canAddCategory() {
        return AppSession.isManager() || AppSession.isTeacher();
    }

    // ------------------------------------------------------------------ image loading

    /** Image loading through Glide; callbacks get true on success, false on failure. */
    public static class Images {

        public interface Done {
            void onFinish(boolean success);
        }

        /**
         * A resource id of 0 means no placeholder or error picture, and a null view is ignored.
         * The listener returns false so Glide still puts the result or the error picture into the
         * view.
         */
        private static void into(Object source, ImageView iv, int placeholder, int error, boolean circle, Done done) {
            if (iv == null) {
                return;
            }
            RequestOptions opts = new RequestOptions();
            if (placeholder != 0) {
                opts = opts.placeholder(placeholder);
            }
            if (error != 0) {
                opts = opts.error(error);
            }
            if (circle) {
                opts = opts.circleCrop();
            }
            // The request is tied to the view's context.
            com.bumptech.glide.RequestBuilder<Drawable> rb = Glide.with(iv.getContext()).load(source).apply(opts);
            if (done != null) {
                rb = rb.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Called once per outcome; the view still shows the error picture if one
                        // was given.
                        done.onFinish(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        done.onFinish(true);
                        return false;
                    }
                });
            }
            rb.into(iv);
        }

        private static Object src(String url) {
            // Empty URLs become a null model. All others pass through urlMapper first, so host
            // mapping applies to every URL loader here.
            return TextUtils.isEmpty(url) ? null : urlMapper.map(url);
        }

        public void loadImage(String url, ImageView iv) {
            into(src(url), iv, 0, 0, false, null);
        }

        public void loadImage(String url, ImageView iv, int placeholder) {
            // The same id serves as both the placeholder and the error picture.
            into(src(url), iv, placeholder, placeholder, false, null);
        }

        public void loadImage(String url, ImageView iv, com.quanevan.tyty.common.model.image.ImageLoadCallback callback) {
            into(src(url), iv, 0, 0, false, callback == null ? null : callback::onFinish);
        }

        /** cacheOnly: load from the cache only (no download). */
        public void loadImage(String url, ImageView iv, boolean cacheOnly, int placeholder,
                              com.quanevan.tyty.common.model.callback.OnFinishListener listener) {
            // Cache-only loads never download. The listener gets true as soon as the request is
            // started, before the load ends and whatever its result.
            if (cacheOnly && iv != null) {
                RequestOptions opts = new RequestOptions().onlyRetrieveFromCache(true).placeholder(placeholder).error(placeholder);
                Glide.with(iv.getContext()).load(src(url)).apply(opts).into(iv);
                if (listener != null) {
                    listener.onFinish(true);
                }
                return;
            }
            into(src(url), iv, placeholder, placeholder, false, listener == null ? null : listener::onFinish);
        }

        public void load(String url, ImageView iv) {
            loadImage(url, iv);
        }

        public void load(String url, ImageView iv, com.quanevan.tyty.common.model.loader.ImageLoadListener listener) {
            into(src(url), iv, 0, 0, false, listener == null ? null : listener::onFinish);
        }

        public void display(String url, ImageView iv) {
            loadImage(url, iv);
        }

        public void displayImage(String url, ImageView iv) {
            loadImage(url, iv);
        }

        public void displayImage(String url, ImageView iv, int placeholder) {
            loadImage(url, iv, placeholder);
        }

        public void displayImage(String url, ImageView iv, Drawable placeholder) {
            displayWithPlaceholder(url, iv, placeholder);
        }

        public void displayWithPlaceholder(String url, ImageView iv, Drawable placeholder) {
            if (iv == null) {
                return;
            }
            Glide.with(iv.getContext()).load(src(url))
                    .apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(iv);
        }

        public void displayIcon(String url, ImageView iv) {
            loadImage(url, iv);
        }

        public void displayIcon(String url, ImageView iv, int placeholder) {
            loadImage(url, iv, placeholder);
        }

        public void loadAvatar(String url, ImageView iv) {
            // circleCrop makes the picture round.
            into(src(url), iv, 0, 0, true, null);
        }

        public void loadAvatar(String url, ImageView iv, String name) {
            displayAvatar(url, iv, name);
        }

        /** Round avatar; the name is shown as the description while no picture is there. */
        public void displayAvatar(String url, ImageView iv, String name) {
            if (iv != null) {
                // Set before loading and left in place after the picture arrives.
                iv.setContentDescription(name);
            }
            loadAvatar(url, iv);
        }

        public void displayHead(String url, ImageView iv) {
            loadAvatar(url, iv);
        }

        public void loadPhoto(String url, ImageView iv) {
            loadImage(url, iv);
        }

        public void loadLocal(String path, ImageView iv) {
            // Local files skip urlMapper; an empty path becomes a null model.
            into(TextUtils.isEmpty(path) ? null : new File(path), iv, 0, 0, false, null);
        }

        public void loadUrl(String url, ImageView iv) {
            loadImage(url, iv);
        }

        /** cacheOnly: take the picture from the cache only. */
        public void loadUrl(String url, ImageView iv, boolean cacheOnly) {
            loadImage(url, iv, cacheOnly, 0, null);
        }

        public void loadImageWithFallback(String url, ImageView iv, int fallback) {
            // Only an error picture is set, so nothing shows while loading.
            into(src(url), iv, 0, fallback, false, null);
        }

        public void loadPlaceholder(ImageView iv, int placeholder, boolean circle) {
            if (iv == null) {
                return;
            }
            // Loads the resource itself as the picture, so circle can round it like an avatar.
            into(placeholder, iv, 0, 0, circle, null);
        }

        /** Loads url, or the default picture when url is empty. */
        public void loadDefault(String url, ImageView iv, boolean circle, int defaultId,
                                com.quanevan.tyty.common.model.callback.OnFinishListener listener) {
            // An empty url loads defaultId itself. Otherwise the url loads with defaultId as both
            // the placeholder and the error picture.
            Object source = TextUtils.isEmpty(url) ? (Object) defaultId : src(url);
            into(source, iv, defaultId, defaultId, circle, listener == null ? null : listener::onFinish);
        }
    }
}
