/*
 * Locks the inherited user picker to portrait and changes nothing else.
 */
package com.quanevan.tyty.qpinst.ui.select.user;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.quanevan.tyty.inst.ui.select.user.SelectUserActivity;

/**
 * Portrait user picker.
 */
public class SelectUserPortActivity extends SelectUserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so the orientation is set before the inherited screen
        // builds its views.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
