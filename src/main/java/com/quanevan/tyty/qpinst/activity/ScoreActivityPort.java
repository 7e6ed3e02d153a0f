/*
 * Runs the inherited score screen fixed to portrait and reports that it does not keep the caller's
 * orientation.
 */
package com.quanevan.tyty.qpinst.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.quanevan.tyty.inst.activity.ScoreActivity;

/**
 * Portrait score screen.
 */
public class ScoreActivityPort extends ScoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is in place before the parent's setup runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean keepsCallerOrientation() {
        return false;
    }
}
