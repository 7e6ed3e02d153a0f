/*
 * Static helpers reading and writing single strings in a named private preferences file; getString
 * returns null for a missing key.
 */
package com.quanevan.common.config;

import android.content.Context;

/**
 * Named string values kept in SharedPreferences, one preferences file per store name.
 */
public class ConfigStore {

    public static String getString(Context context, String storeName, String key) {
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String storeName, String key, String value) {
        // apply() saves asynchronously, and passing a null value removes the key.
        context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
