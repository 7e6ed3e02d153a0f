package com.quanevan.tyty.inst.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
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
        if (parament != null && keepsCallerOrientation()) {
            setRequestedOrientation(parament.requestedOrientation);
        }
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.main_score_title);
        root.addView(title);
        Button next = new Button(this);
        next.setText(R.string.main_continue);
        next.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        root.addView(next);
        setContentView(root);
    }

    protected boolean keepsCallerOrientation() {
        return true;
    }

    public ScoreParament getParament() {
        return parament;
    }
}
