// Stand-in for the obfuscated logger com.b.a (a pretty-printing log library, minified): i is its
// static facade. a = debug, b = error, c = info; everything goes to android.util.Log.
package com.b.a;

import android.util.Log;

public final class i {

    static final String TAG = "Logger";

    private i() {
    }

    /** Debug: the object's text (arrays and nulls printed by m.a). */
    public static void a(Object object) {
        Log.d(TAG, k.decorate(m.a(object)));
    }

    /** Debug with a tag of its own. */
    public static void a(String tag, Object object) {
        Log.d(tag, k.decorate(m.a(object)));
    }

    /** Debug: message is a String.format pattern when args are given. */
    public static void a(String message, Object... args) {
        Log.d(TAG, k.decorate(format(message, args)));
    }

    /** Error: message is a String.format pattern when args are given. */
    public static void b(String message, Object... args) {
        Log.e(TAG, k.decorate(format(message, args)));
    }

    /** Info: message is a String.format pattern when args are given. */
    public static void c(String message, Object... args) {
        Log.i(TAG, k.decorate(format(message, args)));
    }

    static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
