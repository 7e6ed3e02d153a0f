/*
 * Opens the homework checking screen for one group. The group id from the launching intent goes to
 * a HomeworkExamPresenter, which is attached to the content layout, and then a header action is
 * added.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.os.Bundle;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.homework.HomeworkExamPresenter;

import solid.ren.skinlibrary.b.i;

/**
 * 描述 作业批改
 */
public class ExamineHomeworkActivity extends ViewBaseActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the launching intent has no "groupId" extra.
        String groupId = getIntent().getStringExtra("groupId");

        HomeworkExamPresenter examHomeworkPresenter = new HomeworkExamPresenter(getHostActivity(), groupId);
        examHomeworkPresenter.attach(getContentLayout());

        addHeader(new HeaderAction(i.c(R.string.button_xywcd)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
