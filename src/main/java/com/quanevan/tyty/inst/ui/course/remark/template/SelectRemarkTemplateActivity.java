/*
 * Lists the institution's remark templates by title. On a tap, it records the picked template's id
 * in RemarkSetup and hands the template back to the caller under "template". load fills the
 * templates field and the shown lines in one pass, so a row's position is also the index of its
 * template, and onItemClick relies on that. The header button opens the template form.
 */
package com.quanevan.tyty.inst.ui.course.remark.template;

import android.content.Intent;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.SRemarkTemplate;
import com.quanevan.service.social.model.course.SRemarkTemplateResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.remark.RemarkLinesActivity;
import com.quanevan.tyty.inst.ui.course.remark.RemarkSetup;
import com.quanevan.tyty.qpinst.ui.course.remark.template.SelectRemarkTemplatePortActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The institution's remark templates; picking one makes it the template of the remark being
 * written (RemarkSetup) and returns it under "template". The header button makes a new one.
 */
public class SelectRemarkTemplateActivity extends RemarkLinesActivity {

    /**
     * Kept in the same order as the shown titles and refilled on every load.
     */
    private final List<SRemarkTemplate> templates = new ArrayList<>();

    /**
     * The screen is started for a result, and the callback receives RESULT_OK with the picked
     * template. PortChooser.chooseActivity decides which of the two activity classes is opened.
     */
    public static void start(ActivityResults results, ActivityResults.ResultCallback callback) {
        results.startForResult(new Intent(results.getContext(),
                PortChooser.chooseActivity(SelectRemarkTemplateActivity.class, SelectRemarkTemplatePortActivity.class)), callback);
    }

    @Override
    protected String getTitleText() {
        return i.c(R.string.courses_remark_template);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerAction.addRightButton(i.c(R.string.courses_remark_template_new)).setOnClickListener(v -> SetupRemarkTemplateActivity.start(this));
    }

    @Override
    protected void load() {
        CourseService.remarkService.getRemarkTemplates(AppConfig.AppSession.user.instId, (SRemarkTemplateResponse r, Exception e) -> {
            if (!ResponseChecker2.check(this, r, e, i.c(R.string.courses_load_failed), false, true)) {
                return;
            }
            // Cleared first so that a reload does not add its templates twice.
            templates.clear();
            List<String> items = new ArrayList<>();
            // A null list from the server is treated as empty, so the empty-list text is shown
            // instead of rows.
            for (SRemarkTemplate template : r.templates != null ? r.templates : new ArrayList<SRemarkTemplate>()) {
                templates.add(template);
                items.add(template.title);
            }
            showLines(items, i.c(R.string.courses_no_template));
        });
    }

    @Override
    protected void onItemClick(int position) {
        SRemarkTemplate template = templates.get(position);
        // Stored before returning so the remark being written uses this template even if the
        // caller ignores the result.
        RemarkSetup.setTemplateId(template.templateId);
        setResult(RESULT_OK, new Intent().putExtra("template", template));
        finish();
    }
}
