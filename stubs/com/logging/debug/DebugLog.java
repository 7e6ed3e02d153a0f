// Stand-in for com.logging.debug.DebugLog: a debug print to android.util.Log.
package com.logging.debug;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static void print(Object message) {
        Log.d("DebugLog", String.valueOf(message));
    }
}
