/*
 * Keeps a synchronized map from random UUID keys to objects. put stores the object once and writes
 * the key into the intent under the names of its class, each superclass below Object and the
 * interfaces each of them declares. get reads the key by the requested class name and checks the
 * stored object's type before returning it. The other static methods are independent helpers:
 * mobile and birthday checks, integer list parsing, MD5 hex, toasts, audio durations read with
 * MediaMetadataRetriever, and a process kill.
 */
package com.quanevan.tyty.common.tools;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.service.social.model.course.eLectureType;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Hands objects to the next activity without serialising them: the object stays in a process-wide
 * store and the intent carries only its key, under the object's class name. The reader asks with
 * the class it expects (the object's class or a supertype, as a BookStory read back as a BookViewTask),
 * and gets null for an unrelated class. Every put/get pair
 * (putExtra/getExtra, putObject/getObject, putToIntent/getFromIntent, putParameter/getParameter,
 * putParament, putUser, fromIntent) is this one store. Also small text, number and media helpers.
 */
public class HashUtil {

    /**
     * Guarded by synchronizing on the map itself, because puts and gets may run on different
     * threads.
     */
    private static final Map<String, Object> store = new HashMap<>();

    /**
     * The whole string must be exactly 11 digits, the first of them 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static void put(Intent intent, Object value) {
        // A null value writes nothing into the intent, so a later get returns null.
        if (value == null) {
            return;
        }
        // Each call makes a new key, so putting the same object twice creates two entries.
        String key = UUID.randomUUID().toString();
        synchronized (store) {
            store.put(key, value);
        }
        // Walks up the class chain so that a reader asking for a superclass or a directly declared
        // interface finds the key; Object is skipped. getInterfaces lists only the direct
        // interfaces, so a super-interface of those gets no entry.
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                // When two objects put into one intent share a supertype, the later put overwrites
                // the key under that supertype's name, and the last put wins.
                intent.putExtra(i.getName(), key);
            }
            intent.putExtra(c.getName(), key);
        }
    }

    /**
     * The object put under this class, or null. The object stays in the store, so the activity
     * can read it again after being recreated.
     */
    public static <T> T get(Intent intent, Class<T> type) {
        if (intent == null) {
            return null;
        }
        // Only the exact requested name is looked up; a type that put did not write gives null.
        String key = intent.getStringExtra(type.getName());
        if (key == null) {
            return null;
        }
        Object value;
        synchronized (store) {
            value = store.get(key);
        }
        // isInstance is also false for a missing entry, so the result is null rather than an
        // exception.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static void putExtra(Intent intent, Object value) {
        put(intent, value);
    }

    public static <T> T getExtra(Intent intent, Class<T> type) {
        return get(intent, type);
    }

    public static void putObject(Intent intent, Object value) {
        put(intent, value);
    }

    public static <T> T getObject(Intent intent, Class<T> type) {
        return get(intent, type);
    }

    public static void putToIntent(Intent intent, Object value) {
        put(intent, value);
    }

    public static <T> T getFromIntent(Intent intent, Class<T> type) {
        return get(intent, type);
    }

    public static <T> T fromIntent(Intent intent, Class<T> type) {
        return get(intent, type);
    }

    public static void putParameter(Intent intent, Object value) {
        put(intent, value);
    }

    public static <T> T getParameter(Intent intent, Class<T> type) {
        return get(intent, type);
    }

    public static void putParament(Intent intent, Object value) {
        put(intent, value);
    }

    public static void putUser(Intent intent, Object user) {
        put(intent, user);
    }

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileValid(String mobile) {
        // matches requires the whole string to fit, so inner spaces or a leading plus sign fail.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isValidMobile(String mobile) {
        return isMobileValid(mobile);
    }

    /**
     * Whole years since a "yyyy-MM-dd" birthday; 0 when it is missing or unreadable.
     */
    public static int getAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        Date date;
        try {
            // This format is lenient and parse accepts a matching prefix, so a birthday followed
            // by a time part still reads.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday);
        } catch (ParseException e) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        // Example: for someone born on day 200 of year Y, on day 150 of year Y+30 the difference
        // is 30, and it drops to 29 because the birthday has not come yet that year.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A birthday in the future gives a negative difference, which is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * The view's text, trimmed.
     */
    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static String getTag(Class<?> type) {
        return type.getSimpleName();
    }

    /**
     * Parses comma separated integers ("0,1200,2500"); empty input gives an empty array.
     */
    public static int[] toIntArray(String text) {
        if (TextUtils.isEmpty(text)) {
            return new int[0];
        }
        // Each part is trimmed, so "0, 1200,2500" gives {0, 1200, 2500}. split drops trailing
        // empty parts, and an empty part in the middle, as in "1,,2", makes parseInt throw
        // NumberFormatException.
        String[] parts = text.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    /**
     * MD5 of the UTF-8 text as lower-case hex.
     */
    public static String hash(String text) {
        try {
            // Throws NullPointerException for null text, and non-ASCII text hashes by its UTF-8
            // bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255, so %02x always writes two
                // digits; the 16-byte digest gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path turns a checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public static String getLectureTypeName(eLectureType type) {
        return type == null ? "" : type.getTypeName();
    }

    /**
     * Duration in milliseconds of a remote audio file; 0 when it cannot be read.
     */
    public static int getAudioDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Passing a header map selects the overload meant for network URIs.
            retriever.setDataSource(url, new HashMap<String, String>());
            return readDuration(retriever);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Released in finally so the native retriever is freed on every path, including the
            // early returns.
            release(retriever);
        }
    }

    /**
     * Duration in milliseconds of a local audio file; 0 when it cannot be read.
     */
    public static int getFileDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return readDuration(retriever);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    private static int readDuration(MediaMetadataRetriever retriever) {
        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The metadata value is milliseconds in text form; a missing value gives 0.
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            // Any exception thrown by release is swallowed so it cannot replace the value being
            // returned.
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    public static void exitApp() {
        // Ends the process at once, so no further lifecycle callbacks run, and the in-memory store
        // is lost with it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
