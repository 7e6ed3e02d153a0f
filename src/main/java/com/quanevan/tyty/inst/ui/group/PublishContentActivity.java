/*
 * Builds a form in code with a title field, a multi-line text field and a publish button, taking
 * the target and moment types from the launching intent under the two extra keys. publish trims
 * both fields and stops with a toast when the text is empty. Otherwise it sends both through the
 * moment service. The activity finishes with RESULT_OK only when the response check passes, so the
 * launcher's callback can refresh; on a failed check the screen stays open with the typed text.
 */
package com.quanevan.tyty.inst.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.community.model.eMomentType;
import com.quanevan.service.community.model.eTargetType;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Writes and publishes a notice (title and text) of momentType to targetType; RESULT_OK once
 * published. Empty text is refused.
 */
public class PublishContentActivity extends BaseActivity {
    /**
     * Keys shared by start and onCreate; both must use the same strings for the values to come
     * back out.
     */
    private static final String EXTRA_TARGET_TYPE = "kTargetType";
    private static final String EXTRA_MOMENT_TYPE = "kMomentType";

    private EditText titleEdit;
    private EditText contentEdit;
    private eTargetType targetType;
    private eMomentType momentType;

    public static void start(ActivityResults launcher, ActivityResults.ResultCallback callback, eTargetType targetType, eMomentType momentType) {
        // The cast assumes the launcher is a BaseActivity; any other ActivityResults throws
        // ClassCastException here.
        Intent intent = new Intent((BaseActivity) launcher, PublishContentActivity.class);
        intent.putExtra(EXTRA_TARGET_TYPE, targetType);
        intent.putExtra(EXTRA_MOMENT_TYPE, momentType);
        launcher.startActivityForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either value is null when the activity is started without these extras, and it is passed
        // to publishMoment as it is.
        targetType = (eTargetType) getIntent().getSerializableExtra(EXTRA_TARGET_TYPE);
        momentType = (eMomentType) getIntent().getSerializableExtra(EXTRA_MOMENT_TYPE);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        titleEdit = new EditText(this);
        titleEdit.setHint(i.c(R.string.hint_groups_notice_title));
        contentEdit = new EditText(this);
        contentEdit.setHint(i.c(R.string.hint_groups_notice_content));
        contentEdit.setMinLines(5);
        Button publish = new Button(this);
        publish.setText(i.c(R.string.button_f_bu));
        publish.setOnClickListener(v -> publish());
        column.addView(titleEdit);
        column.addView(contentEdit);
        column.addView(publish);
        setContentView(column);
    }

    private void publish() {
        // Trimmed, so text made only of spaces or line breaks counts as empty and is refused.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // The toast reuses the text field's hint string.
            showToast(i.c(R.string.hint_groups_notice_content));
            return;
        }
        showLoading();
        // The title may be empty; only the text is required.
        CourseService.momentService.publishMoment(momentType, targetType, titleEdit.getText().toString().trim(), content, (resp, e) -> {
            // Loading is hidden before the check so it closes on both success and failure.
            hideLoading();
            if (ResponseChecker2.check(this, resp, e, i.c(R.string.message_groups_publish), false, true)) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
