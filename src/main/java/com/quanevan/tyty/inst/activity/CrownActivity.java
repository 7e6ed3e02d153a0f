/*
 * Reads its parameters from the intent and hands the screen to ResultScreen with the crown title.
 * Unlike ScoreActivity, it does not change the orientation.
 */
package com.quanevan.tyty.inst.activity;

import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.activity.ResultScreen;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.activitystarter.CrownParament;
import com.quanevan.tyty.inst.R;

/**
 * Crown screen (opened by ScoreLauncher.startCrown with a CrownParament); closes with RESULT_OK.
 */
public class CrownActivity extends BaseActivity {

    protected CrownParament parament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parameters are read after super.onCreate and kept in a protected field for
        // subclasses.
        parament = HashUtil.get(getIntent(), CrownParament.class);
        // The crown title resource and a null third argument are passed to ResultScreen.show.
        ResultScreen.show(this, R.string.main_crown_title, null);
    }
}
