/*
 * Builds the homework management screen as a split view: a column of buttons on the left, each
 * bound to a subview through addSubview. The assign subview is always added first and the homework
 * card subview last. Unless the ClassHomeworkSubview extra is true, the clock-in entry and the
 * published, comments and completion subviews are added between them. The selectedTableTag extra
 * picks the starting index, which is set before subviewHelper.start. finish releases the assign
 * subview before the activity closes.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.quanevan.common.app.eLan;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.ePreSetType;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.user.model.eSubjectType;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.common.customView.ScrollButton;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.homework.AssignHomeworkPortActivity;

import solid.ren.skinlibrary.b.i;

public class AssignHomeworkActivity extends SubviewSplitActivity {

    /**
     * Read from the groupId extra before any subview is built, then passed to the assign,
     * completion and card subviews; null if the extra is missing.
     */
    protected String groupId = null;

    /**
     * Set inside bindAssignButton and released by releaseHelper, which finish calls.
     */
    AssignTaskSubview taskHelper;
    public static void start(Context context) {
        Intent intent = new Intent(context, PortChooser.choose(AssignHomeworkActivity.class, AssignHomeworkPortActivity.class));
        context.startActivity(intent);
    }

    public static void start(Context context, String selectedTableTag) {
        Intent intent = new Intent(context, PortChooser.choose(AssignHomeworkActivity.class, AssignHomeworkPortActivity.class));
        // The tag is read back in onCreate to choose the starting tab.
        intent.putExtra("selectedTableTag", selectedTableTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LSLogUtils.point(ePreSetType.homework.toString());
        setLeftButtonListLayout();

        ButtonsContainer itemsContainer = (ButtonsContainer) leftLayout.findViewById(R.id.scrollview);
        groupId = getIntent().getStringExtra("groupId");
        // When true, only the assign and card subviews are added, so the tag is ignored and index
        // 0 stays selected.
        boolean needOnlyClassHomework = getIntent().getBooleanExtra("ClassHomeworkSubview", false);

        // 绑定 布置作业按钮
        bindAssignButton(itemsContainer);
        String selectedTableTag = getIntent().getStringExtra("selectedTableTag");
        // Indexes follow addSubview order: 0 assign, 1 published, 2 comments, 3 completion, 4
        // card; for example, "taskCompletion" gives 3.
        int selectIndex = 0;
        if (!needOnlyClassHomework) {
            addClockInEntry();
            // Chinese gets the normal button; other languages use createWideButton here and
            // createWiderButton for the card button.
            addSubview(eLan.ch == AppConfig.appState.language ? itemsContainer.createButton(this):itemsContainer.createWideButton(this), i.c(R.string.button_ybzzy), new PublishedTasksSubview(getActivity()));
            ScrollButton markBtn = (ScrollButton) itemsContainer.createButton(this);
            addSubview(markBtn, i.c(R.string.button_dpzy), new TaskCommentsSubview(getActivity(), null));

            // 点评作业中的点
            AppConfig.services.messages.dots.bindView(eDotType.check_task, markBtn.dotView);

            addSubview(itemsContainer.createButton(this), i.c(R.string.button_xywcd), new TaskCompletionSubview(getActivity(), groupId));
            // An empty tag, "publishTask" or an unmatched tag leaves index 0, the assign subview.
            if (!TextUtils.isEmpty(selectedTableTag) && !selectedTableTag.equals("publishTask")) {
                if (selectedTableTag.equals("publishedTasks")) {
                    selectIndex = 1;
                } else if (selectedTableTag.equals("taskCompletion")) {
                    selectIndex = 3;
                } else if (selectedTableTag.equals("taskComments")) {
                    selectIndex = 2;
                } else if (selectedTableTag.equals("operationTemplate")) {
                    // 活动模板
                    selectIndex = 4;
                } else if (selectedTableTag.equals("taskClockIn")) {
                    // 打卡任务: clock-in is not a tab (only 0-4 exist); open its screen over the assign tab.
                    ClockInActivitiesActivity.start(getActivity());
                }
            }

        }
        addSubview(eLan.ch == AppConfig.appState.language ? itemsContainer.createButton(this) : itemsContainer.createWiderButton(this), i.c(R.string.button_xxzyk), new HomeworkCardSubview(getActivity(), groupId));

        // The starting index is set before subviewHelper.start is called.
        setSubviewHelperOffset(selectIndex);

        subviewHelper.start();
        setTitle(i.c(R.string.title_homewrok_manage));
    }

    private void addClockInEntry() {
        // With app pages configured, the entry appears only if the main data has a clock-in item;
        // otherwise it appears only for institutions whose subject model is English.
        if (AppConfig.hasAppPages() ? MainDataHelper.hasItem(eMainItemActionType.clockInActivity) : AppConfig.institution.subjectModel == eSubjectType.english) {
            // The stub is inflated with the clock-in layout only in this branch, so the clickable
            // view exists only then.
            ViewStub bottomLayoutView = (ViewStub) findView(R.id.bottom_layout);
            bottomLayoutView.setLayoutResource(R.layout.layout_left_bottom_clock_in_activities);
            bottomLayoutView.inflate();

            View activitiesView = this.findView(R.id.layout_bottom_clock_in_activities);
            activitiesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClockInActivitiesActivity.start(getActivity());
                }
            });
        }
    }

    protected void bindAssignButton(ButtonsContainer itemsContainer) {
        // 布置作业
        addSubview(itemsContainer.createButton(this), i.c(R.string.button_bzzy), taskHelper = new AssignTaskSubview(activityHost, groupId));
    }

    protected void releaseHelper() {
        taskHelper.release();
    }

    @Override
    public void finish() {
        // Releases the assign subview before the base finish runs.
        releaseHelper();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
