/*
 * Reads its ScoreParament before super.onCreate, so the caller's orientation is requested before
 * the base set-up runs, then hands the screen to ResultScreen with the score title.
 */
package com.quanevan.tyty.inst.activity;

import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.activity.ResultScreen;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.activitystarter.ScoreParament;
import com.quanevan.tyty.inst.R;

/**
 * Score screen after a task (opened by ScoreLauncher with a ScoreParament). It keeps the caller's
 * orientation and closes with RESULT_OK.
 */
public class ScoreActivity extends BaseActivity {

    protected ScoreParament parament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        parament = HashUtil.get(getIntent(), ScoreParament.class);
        // With no parament, the orientation request is skipped and the activity keeps its declared
        // orientation.
        if (parament != null && keepsCallerOrientation()) {
            setRequestedOrientation(parament.requestedOrientation);
        }
        super.onCreate(savedInstanceState);
        ResultScreen.show(this, R.string.main_score_title, null);
    }

    /**
     * Subclasses return false to keep their own orientation instead of the caller's.
     */
    protected boolean keepsCallerOrientation() {
        return true;
    }

    public ScoreParament getParament() {
        // May be null when the intent carried no ScoreParament.
        return parament;
    }
}
