/*
 * Runs the inherited score screen fixed to landscape, for callers that were in full screen, and
 * reports that it does not keep the caller's orientation.
 */
package com.quanevan.tyty.qpinst.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.quanevan.tyty.inst.activity.ScoreActivity;

/**
 * Score screen of the portrait build for a caller that ran in landscape (full screen).
 */
public class ScoreActivityPortForFull extends ScoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate, ahead of the parent's setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean keepsCallerOrientation() {
        return false;
    }
}
