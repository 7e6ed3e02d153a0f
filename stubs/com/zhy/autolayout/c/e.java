// Stand-in for AutoLayout (com.zhy.autolayout, obfuscated build): c.e reads Android system properties.
package com.zhy.autolayout.c;

public class e {
    /** Value of a system property (android.os.SystemProperties), or def when unset or unreadable. */
    public static String a(String key, String def) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, def);
            return value == null ? def : (String) value;
        } catch (ReflectiveOperationException e) {
            return def;
        }
    }
}
