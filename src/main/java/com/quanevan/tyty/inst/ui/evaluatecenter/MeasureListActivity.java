package com.quanevan.tyty.inst.ui.evaluatecenter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.evaluatecenter.ReportListResponse;
import com.quanevan.service.social.model.evaluatecenter.SReportItem;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

import solid.ren.skinlibrary.b.i;

/**
 * Evaluation centre (menu action evaluationCenter): the students' measurement reports; a tap opens
 * the report page.
 */
public class MeasureListActivity extends ViewBaseActivity {

    private static final int PAGE_SIZE = 20;

    private BaseQuickAdapter<SReportItem, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(R.string.b13b_evaluation_center, true));

        RecyclerView list = findViewById(R.id.measure_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SReportItem, BaseViewHolder>(R.layout.item_measure_report) {
            @Override
            protected void convert(BaseViewHolder helper, SReportItem item) {
                helper.a(R.id.measure_student, item.studentName);
                helper.a(R.id.measure_time, item.tmpTitle + "  " + item.createTime);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            SReportItem item = adapter.getItem(position);
            PreviewReportWebActivity.start(this, item.studentName, item.reportId, item.userId);
        });
        list.setAdapter(adapter);

        CourseService.social.getReportList(0, PAGE_SIZE, this::onReports);
    }

    private void onReports(ReportListResponse response, Exception e) {
        if (response == null || !response.isSuccess() || response.reportLists == null || response.reportLists.isEmpty()) {
            showToast(i.c(R.string.b13b_no_report));
            return;
        }
        adapter.setNewData(response.reportLists);
    }
}
