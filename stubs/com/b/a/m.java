// Stand-in for the obfuscated logger com.b.a (minified): m.a turns any object into log text,
// arrays by their elements.
package com.b.a;

import java.util.Arrays;

public final class m {

    private m() {
    }

    public static String a(Object object) {
        if (object == null) {
            return "null";
        }
        if (!object.getClass().isArray()) {
            return object.toString();
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        if (object instanceof int[]) return Arrays.toString((int[]) object);
        if (object instanceof long[]) return Arrays.toString((long[]) object);
        if (object instanceof short[]) return Arrays.toString((short[]) object);
        if (object instanceof byte[]) return Arrays.toString((byte[]) object);
        if (object instanceof char[]) return Arrays.toString((char[]) object);
        if (object instanceof float[]) return Arrays.toString((float[]) object);
        if (object instanceof double[]) return Arrays.toString((double[]) object);
        return Arrays.toString((boolean[]) object);
    }
}
