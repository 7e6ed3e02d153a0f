package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.SWorkcellArgu;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.task.dialog.SelectTaskTypeDialog;

import java.util.Collections;

import solid.ren.skinlibrary.b.i;

/**
 * Assign tab: pick a task type, and a homework of that type is created for the class.
 */
public class AssignTaskSubview extends HomeworkRowsSubview {

    private SelectTaskTypeDialog typeDialog;

    public AssignTaskSubview(BaseActivity activity, String groupId) {
        super(activity, groupId);
    }

    @Override
    protected void onInitView() {
        addAction(i.c(R.string.button_bzzy), v -> {
            typeDialog = new SelectTaskTypeDialog(getActivity());
            typeDialog.setListener(this::createHomework);
            typeDialog.show();
        });
    }

    @Override
    protected void load() {
    }

    private void createHomework(eTaskType taskType) {
        SWorkcellArgu argu = new SWorkcellArgu();
        argu.title = taskType.name();
        argu.taskType = taskType;
        argu.workcellType = eWorkcellType.custom;
        CourseService.workcellService.createWorkcell(argu, (response, e) -> {
            if (ResponseChecker2.check(getActivity(), response, e, i.c(R.string.button_bzzy)) && response.workcell != null) {
                setRows(Collections.singletonList(response.workcell.title), null);
            }
        });
    }

    @Override
    public void release() {
        if (typeDialog != null && typeDialog.isShowing()) {
            typeDialog.dismiss();
        }
        super.release();
    }
}
