/*
 * Loads a report template by the id passed to start, binds its two test lists to adapters and
 * sends the edited report on save. onTemplate keeps the template as the report. The adapters work
 * on the report's own lists, so levels and scores picked in them are already in the object that
 * save sends. save does nothing until a template has loaded. onSaved closes the screen with
 * RESULT_OK once the response check passes.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.evaluatecenter.Item;
import com.quanevan.service.social.model.evaluatecenter.ReportInfo;
import com.quanevan.service.social.model.evaluatecenter.TemplateInfoResponse;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.evaluatecenter.adapter.DanceQualityItemAdapter;
import com.quanevan.tyty.inst.ui.evaluatecenter.adapter.PostureTestAdapter;

import java.util.ArrayList;

import solid.ren.skinlibrary.b.i;

/**
 * The report form of a new measurement, built from the picked template: the student's name, the
 * posture test (one level per item) and the dance quality (a fill-up score per item, with the
 * picked level's description). Save sends the filled report.
 */
public class ReportEditActivity extends ViewBaseActivity {

    /**
     * Intent extra that carries the template id from start to onCreate.
     */
    private static final String KEY_TMP_ID = "tmpId";

    private ReportInfo report;
    private EditText studentName;

    public static void start(Context context, String tmpId) {
        Intent intent = new Intent(context, ReportEditActivity.class);
        intent.putExtra(KEY_TMP_ID, tmpId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeaderAction header = new HeaderAction(R.string.p13c_edit_report, true);
        setHeader(header);
        header.getButton(R.string.button_b_cun).setOnClickListener(v -> save());
        studentName = findViewById(R.id.report_student_name);

        // The answer comes back in onTemplate; until then report stays null and the save button
        // does nothing.
        CourseService.social.getTemplateInfo(getIntent().getStringExtra(KEY_TMP_ID), this::onTemplate);
    }

    private void onTemplate(TemplateInfoResponse response, Exception e) {
        // On a failed or empty answer a toast is shown and the lists stay unbound.
        if (response == null || !response.isSuccess() || response.templateInfo == null) {
            showToast(i.c(R.string.p13c_no_template));
            return;
        }
        report = response.templateInfo;
        // Missing lists become empty ones, so both adapters get a list to bind.
        if (report.basicTests == null) report.basicTests = new ArrayList<>();
        if (report.physicalTests == null) report.physicalTests = new ArrayList<>();

        RecyclerView postureList = findViewById(R.id.report_posture_list);
        postureList.setLayoutManager(new LinearLayoutManager(this));
        postureList.setAdapter(new PostureTestAdapter(report.basicTests));

        RecyclerView qualityList = findViewById(R.id.report_quality_list);
        qualityList.setLayoutManager(new LinearLayoutManager(this));
        qualityList.setAdapter(new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_dance_quality, report.physicalTests) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.a(R.id.dance_quality_title, item.itemTitle);
                RecyclerView rates = helper.getView(R.id.dance_quality_rates);
                rates.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // An empty score counts as 0, the value the rate adapter starts from.
                int score = TextUtils.isEmpty(item.itemScore) ? 0 : Integer.parseInt(item.itemScore);
                DanceQualityItemAdapter ratesAdapter = new DanceQualityItemAdapter(item.rates, score);
                // The picked level comes back on the rebind that follows a tap.
                ratesAdapter.setScoreChangeListener((picked, des) -> {
                    // The pick is stored back as a string in the item the report holds, so save
                    // sends it; level 3, for example, becomes "3".
                    item.itemScore = "" + picked;
                    helper.a(R.id.dance_quality_desc, des);
                });
                rates.setAdapter(ratesAdapter);
            }
        });
    }

    private void save() {
        if (report == null) {
            return;
        }
        // The name is read from the field at save time and overwrites whatever the template held.
        report.studentName = studentName.getText().toString();
        CourseService.social.saveReport(report, this::onSaved);
    }

    private void onSaved(BaseResponse response, Exception e) {
        // A failed check ends here, and the screen stays open for another try.
        if (!ResponseChecker2.check(this, response, e, i.c(R.string.button_b_cun))) {
            return;
        }
        showToast(i.c(R.string.p13c_report_saved));
        // RESULT_OK tells a caller that started this screen for a result that a report was saved.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
