package com.quanevan.tyty.inst.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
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
        parament = HashUtil.get(getIntent(), CrownParament.class);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.main_crown_title);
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
}
