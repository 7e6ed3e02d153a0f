/*
 * Reads its flags from the starting intent and, unless it is disabled, lets ResultScreen build the
 * content, with the score sound played on continue.
 */
package com.quanevan.tyty.common.activity;

import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

/**
 * Reward screen shown after a task when achievements are on: it says a reward was earned and
 * closes with RESULT_OK on "continue". Started with kEnabledFlag true; kDisabledFlag true closes it
 * at once with RESULT_CANCELED. "kInitRequestedOrientation" keeps the caller's orientation.
 */
public class RewardActivity extends BaseActivity {

    public static final String kDisabledFlag = "kDisabledFlag";
    public static final String kEnabledFlag = "kEnabledFlag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // -100 means the extra is absent; any other value is applied before super.onCreate.
        int orientation = getIntent().getIntExtra("kInitRequestedOrientation", -100);
        if (orientation != -100) {
            setRequestedOrientation(orientation);
        }
        super.onCreate(savedInstanceState);
        // kEnabledFlag defaults to true, so an intent with neither flag shows the screen;
        // kDisabledFlag true or kEnabledFlag false each close it at once.
        if (getIntent().getBooleanExtra(kDisabledFlag, false) || !getIntent().getBooleanExtra(kEnabledFlag, true)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // playScoreSound runs only when continue is tapped, just before the screen closes.
        ResultScreen.show(this, R.string.main_reward_title, AppConfig.soundPlayer::playScoreSound);
    }
}
