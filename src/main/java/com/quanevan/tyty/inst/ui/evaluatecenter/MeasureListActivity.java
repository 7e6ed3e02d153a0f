/*
 * Shows one page of measurement reports, optionally limited to a start and end date. It reloads
 * whenever the filter is confirmed or the screen comes back into view. The date filter lives in
 * dateFilter: the date pickers write its startDate and endDate, reset clears it, and loadReports
 * reads it. onReports replaces the whole list each time, so a failed or empty answer leaves an
 * empty list and a toast.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.quanevan.tyty.inst.ui.evaluatecenter.adapter.FilterItem;
import com.quanevan.tyty.inst.ui.evaluatecenter.adapter.FilterListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import solid.ren.skinlibrary.b.i;

/**
 * Evaluation centre (menu action evaluationCenter): the students' measurement reports; a tap opens
 * the report page. The header opens a new measurement (template pick, then the report form) and
 * the date filter.
 */
public class MeasureListActivity extends ViewBaseActivity {

    /**
     * Passed with 0 as the first paging argument; only this one page is ever requested.
     */
    private static final int PAGE_SIZE = 20;

    private BaseQuickAdapter<SReportItem, BaseViewHolder> adapter;
    /**
     * Created in initFilter, which onCreate runs before the first loadReports, so loadReports can
     * read it without a null check.
     */
    private FilterItem dateFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeaderAction header = new HeaderAction(R.string.b13b_evaluation_center, true);
        setHeader(header);
        header.getButton(R.string.p13c_new_measure).setOnClickListener(v -> SelectTemplateActivity.start(this));
        View filterPanel = findViewById(R.id.measure_filter_panel);
        // Only shows or hides the filter panel; changed dates take effect when OK is pressed.
        header.getButton(R.string.button_shai_xuan).setOnClickListener(v ->
                filterPanel.setVisibility(filterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        RecyclerView list = findViewById(R.id.measure_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SReportItem, BaseViewHolder>(R.layout.item_measure_report) {
            @Override
            protected void convert(BaseViewHolder helper, SReportItem item) {
                helper.a(R.id.measure_student, item.studentName);
                helper.a(R.id.measure_time, item.tmpTitle + "  " + item.createTime);
            }
        };
        // Opens the report page with the item's student name as title, plus its report and user
        // ids.
        adapter.setOnItemClickListener((a, view, position) -> {
            SReportItem item = adapter.getItem(position);
            PreviewReportWebActivity.start(this, item.studentName, item.reportId, item.userId);
        });
        list.setAdapter(adapter);

        initFilter(filterPanel);
        loadReports();
    }

    private void initFilter(View filterPanel) {
        dateFilter = FilterItem.createDateFilter("", "", new FilterItem.FilterListener() {
            @Override
            public void onStartDateClick(TextView startDateTv) {
                pickDate(startDateTv, true);
            }

            @Override
            public void onEndDateClick(TextView endDateTv) {
                pickDate(endDateTv, false);
            }
        });
        List<FilterItem> filters = new ArrayList<>();
        filters.add(dateFilter);
        FilterListAdapter filterAdapter = new FilterListAdapter(filters);
        RecyclerView filterList = findViewById(R.id.measure_filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(this));
        filterList.setAdapter(filterAdapter);
        // Reset clears the dates and redraws the filter rows but sends nothing; the list keeps the
        // old results until OK.
        findViewById(R.id.measure_filter_reset).setOnClickListener(v -> {
            dateFilter.reset();
            filterAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.measure_filter_ok).setOnClickListener(v -> {
            filterPanel.setVisibility(View.GONE);
            loadReports();
        });
    }

    private void pickDate(TextView dateTv, boolean isStartDate) {
        Calendar now = Calendar.getInstance();
        // The dialog always opens on today, not on a date already chosen.
        new DatePickerDialog(this, (view, year, month, day) -> {
            // DatePickerDialog counts months from 0, hence month + 1, so month 0 and day 5 give
            // "-01-05" after the year. Locale.US keeps the digits ASCII whatever the device
            // language.
            String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            if (isStartDate) {
                dateFilter.startDate = date;
            } else {
                dateFilter.endDate = date;
            }
            dateFilter.bindDate(date, dateTv, isStartDate);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Back from a new measurement: the list is asked for again. */
    @Override
    protected void onRestart() {
        // onRestart runs after any stop, so returning from a report page reloads the list as well.
        super.onRestart();
        loadReports();
    }

    private void loadReports() {
        CourseService.social.getReportList(0, PAGE_SIZE, emptyToNull(dateFilter.startDate), emptyToNull(dateFilter.endDate), this::onReports);
    }

    /**
     * The filter starts with empty strings; this turns them into null, so an unset date is sent as
     * null rather than as an empty string.
     */
    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    private void onReports(ReportListResponse response, Exception e) {
        // The exception is not inspected. A null response, a failed one and an empty list all end
        // the same way.
        if (response == null || !response.isSuccess() || response.reportLists == null || response.reportLists.isEmpty()) {
            adapter.setNewData(new ArrayList<>());
            showToast(i.c(R.string.b13b_no_report));
            return;
        }
        adapter.setNewData(response.reportLists);
    }
}
