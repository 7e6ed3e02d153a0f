// Stand-in for the obfuscated logger com.b.a (minified): k holds the output setting, a(boolean)
// turns the thread-name prefix of every line on or off.
package com.b.a;

public final class k {

    private static volatile boolean showThreadInfo = true;

    private k() {
    }

    public static void a(boolean showThread) {
        showThreadInfo = showThread;
    }

    static String decorate(String message) {
        return showThreadInfo ? "[" + Thread.currentThread().getName() + "] " + message : message;
    }
}
