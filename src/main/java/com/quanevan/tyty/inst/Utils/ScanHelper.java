/*
 * Launches an external scanner through an implicit intent and shows a message when no app can
 * handle it.
 */
package com.quanevan.tyty.inst.Utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Starts a QR code scan with the scanner app installed on the device; the result comes back to
 * the activity's onActivityResult under REQUEST_SCAN.
 */
public class ScanHelper {
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    /**
     * The request code to match in onActivityResult; it has to differ from the other request codes
     * the activity uses.
     */
    public static final int REQUEST_SCAN = 0x5C4;

    private final BaseActivity activity;

    public ScanHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void startScan() {
        Intent intent = new Intent(ACTION_SCAN);
        // This extra limits the scan to QR codes.
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            // startActivityForResult throws ActivityNotFoundException when no installed app
            // handles the action. Catching it shows a toast instead of ending the activity with an
            // exception.
            activity.startActivityForResult(intent, REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No scanner app", Toast.LENGTH_SHORT).show();
        }
    }
}
