/*
 * Lists one page of report templates and opens the report form for a tapped one. The tap starts
 * ReportEditActivity with the template's tmpId and closes this list, so going back from the form
 * returns to the screen that opened this one. A failed, null or empty answer shows a toast and
 * leaves the list empty.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.evaluatecenter.TemplateListResponse;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.evaluatecenter.adapter.SelectTemplateAdapter;

import solid.ren.skinlibrary.b.i;

/**
 * First step of a new measurement (evaluation centre's "new" button): the report templates; the
 * tapped one opens the report form built from it.
 */
public class SelectTemplateActivity extends ViewBaseActivity {

    /**
     * Only one page is requested, with 0 as the first paging argument, so templates beyond that
     * page are not offered.
     */
    private static final int PAGE_SIZE = 20;

    private SelectTemplateAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectTemplateActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_template;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(R.string.p13c_select_template, true));

        RecyclerView list = findViewById(R.id.template_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectTemplateAdapter(R.layout.item_select_template);
        adapter.setOnItemClickListener((a, view, position) -> {
            ReportEditActivity.start(this, adapter.getItem(position).tmpId);
            // Finishing takes this list off the back stack as the form opens.
            finish();
        });
        list.setAdapter(adapter);

        CourseService.social.getTemplateList(0, PAGE_SIZE, this::onTemplates);
    }

    private void onTemplates(TemplateListResponse response, Exception e) {
        if (response == null || !response.isSuccess() || response.templateInfos == null || response.templateInfos.isEmpty()) {
            showToast(i.c(R.string.p13c_no_template));
            return;
        }
        adapter.setNewData(response.templateInfos);
    }
}
