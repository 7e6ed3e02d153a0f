/*
 * Persists a settings object as one JSON string in the private "config_base" preferences file,
 * keyed by the runtime class name. save() serialises the whole object with Gson, which by default
 * skips transient and static fields such as context. load() parses the string into a fresh
 * instance and copies its fields back into this one, walking each class from the runtime class up
 * to, but not including, ConfigBase.
 */
package com.quanevan.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A settings object kept in SharedPreferences as JSON, one entry per subclass. save() writes the
 * public state of the object; load() reads it back into this object's fields. Fields that are
 * static or transient are not stored.
 */
public class ConfigBase {

    private static final String PREFS = "config_base";

    protected transient Context context;

    public ConfigBase(Context context) {
        this.context = context;
    }

    /**
     * Renaming or moving a subclass changes this key, so values saved under the old name are no
     * longer found.
     */
    protected String getKey() {
        return getClass().getName();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save() {
        // apply() writes to disk in the background, while the in-memory preferences already hold
        // the new string.
        prefs().edit().putString(getKey(), new Gson().toJson(this)).apply();
    }

    /**
     * Returns false when nothing was saved yet; the fields then keep their values.
     */
    public boolean load() {
        String json = prefs().getString(getKey(), null);
        if (json == null) {
            return false;
        }
        // Malformed JSON makes Gson throw, and load does not catch it; a stored literal null
        // yields null here.
        Object saved = new Gson().fromJson(json, getClass());
        if (saved == null) {
            return false;
        }
        for (Class<?> c = getClass(); c != ConfigBase.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Final fields are skipped as well as static and transient ones, so they keep this
                // object's values.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || Modifier.isFinal(m)) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    // A field missing from the JSON is still copied, taking whatever value the
                    // Gson-built instance holds.
                    f.set(this, f.get(saved));
                } catch (IllegalAccessException e) {
                    // Fields copied before the failure keep their new values.
                    return false;
                }
            }
        }
        return true;
    }
}
