/*
 * Answers whether an active network is connected, using the shared app context to reach the system
 * connectivity service.
 */
package com.quanevan.tyty.common.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceUtils {
    /** Whether the device is connected to a network now. */
    public static boolean hasNetwork() {
        Context ctx = com.quanevan.common.app.AppContext.shared.contextProvider.getContext();
        if (ctx == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No context, no service or no active network all count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
