/*
 * Loads a workcell by the id passed to start and lists its task titles. The header's publish
 * button forwards the loaded workcell to CreateCardPracticeNewActivity and finishes this page once
 * that form returns OK. The load starts in onCreate and fills the list in onLoaded, and publish
 * does nothing until a load has succeeded.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.STaskSetting;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.service.social.model.WorkcellResponse;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Shows the tasks of a newly built workcell (tablet) and publishes it: the publish button opens
 * CreateCardPracticeNewActivity with the loaded workcell.
 */
public class EditTaskActivity_H extends ViewBaseActivity {
    private String workcellId;
    /**
     * Null until a load succeeds; publish checks it.
     */
    private SWorkcell workcell;
    private ListView taskList;
    private ColorFiltButton publishButton;

    public static void start(BaseActivity activity, PlanTaskModel model, eWorkcellType workcellType, String workcellId,
                             String title, boolean newWorkcell) {
        Intent intent = new Intent(activity, EditTaskActivity_H.class);
        HashUtil.putObject(intent, model);
        intent.putExtra("workcellType", workcellType);
        intent.putExtra("workcellId", workcellId);
        intent.putExtra("title", title);
        intent.putExtra("newWorkcell", newWorkcell);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workcellId = getIntent().getStringExtra("workcellId");
        HeaderAction headerAction = new HeaderAction(getIntent().getStringExtra("title"));
        setHeader(headerAction);
        publishButton = headerAction.addButton(R.string.button_f_bu);
        publishButton.setOnClickListener(v -> publish());
        taskList = new ListView(this);
        getContentContainer().addView(taskList);
        // The list already exists before the request goes out, so onLoaded can set its adapter.
        load();
    }

    private void load() {
        showLoading();
        CourseService.workcellService.getWorkcell(workcellId, this::onLoaded);
    }

    private void onLoaded(WorkcellResponse response, Exception e) {
        // Hidden first, so neither failure path leaves the loading indicator showing.
        hideLoading();
        // A failed response, or one without a workcell, leaves workcell null, so publishing stays
        // off.
        if (!ResponseChecker2.check(this, response, e, i.c(R.string.description_hqsj)) || response.workcell == null) {
            return;
        }
        workcell = response.workcell;
        List<String> rows = new ArrayList<>();
        if (workcell.taskSettings != null) {
            for (STaskSetting task : workcell.taskSettings) {
                // A task without a title is listed by its type's name.
                rows.add(task.title != null ? task.title : eTaskType.getTypeName(task.taskType));
            }
        }
        taskList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private void publish() {
        // Nothing to publish until the workcell has loaded.
        if (workcell == null) {
            return;
        }
        // An OK result closes this page as well; any other result leaves it open.
        CreateCardPracticeNewActivity.start(this, workcell, true, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        });
    }

    /**
     * Returns the list created in onCreate; it is null before then.
     */
    public ListView getTaskList() {
        return taskList;
    }
}
