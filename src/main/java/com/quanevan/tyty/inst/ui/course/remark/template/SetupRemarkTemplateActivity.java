/*
 * Builds a remark template from two text boxes, a title and one item per line, and sends it to the
 * server with the signed-in user's institution. onCreate makes the views in code. save reads them,
 * refuses a blank title with a toast before anything is sent, and closes the screen only when the
 * server answer passes ResponseChecker2.check.
 */
package com.quanevan.tyty.inst.ui.course.remark.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.SRemarkTemplate;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.qpinst.ui.course.remark.template.SetupRemarkTemplatePortActivity;

import java.util.ArrayList;

import solid.ren.skinlibrary.b.i;

/**
 * Makes a remark template: a title and its scored items (one per line). A template without a
 * title is refused.
 */
public class SetupRemarkTemplateActivity extends ViewBaseActivity {

    private EditText titleEdit;
    private EditText itemsEdit;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PortChooser.chooseActivity(SetupRemarkTemplateActivity.class, SetupRemarkTemplatePortActivity.class)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.courses_remark_template_new)));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleEdit = new EditText(this);
        titleEdit.setHint(i.c(R.string.courses_remark_template_title_hint));
        itemsEdit = new EditText(this);
        itemsEdit.setHint(i.c(R.string.courses_remark_template_items_hint));
        itemsEdit.setMinLines(4);
        Button save = new Button(this);
        save.setText(i.c(R.string.button_b_cun));
        save.setOnClickListener(v -> save());
        layout.addView(titleEdit);
        layout.addView(itemsEdit);
        layout.addView(save);
        getBodyLayout().addView(layout);
    }

    private void save() {
        SRemarkTemplate template = new SRemarkTemplate();
        // Trimmed so that a title of only spaces counts as empty and is refused.
        template.title = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(template.title)) {
            Toast.makeText(this, i.c(R.string.courses_remark_template_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        template.instId = AppConfig.AppSession.user.instId;
        // Each non-blank line becomes one item numbered by the count of items kept so far, so
        // blank lines leave no gaps. For example, "Posture", "", "Rhythm" gives item 0 Posture and
        // item 1 Rhythm.
        template.vdoings = new ArrayList<>();
        for (String line : itemsEdit.getText().toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                SRemarkTemplate.VdoingsBean item = new SRemarkTemplate.VdoingsBean(template.vdoings.size());
                // Trimming also drops a trailing carriage return that splitting on line feeds
                // leaves behind.
                item.vdoingTitle = line.trim();
                template.vdoings.add(item);
            }
        }
        CourseService.remarkService.addRemarkTemplate(template, (BaseResponse r, Exception e) -> {
            // On failure the screen stays open with the typed text, so saving can be tried again.
            if (ResponseChecker2.check(this, r, e, i.c(R.string.button_b_cun), true, true)) {
                finish();
            }
        });
    }
}
