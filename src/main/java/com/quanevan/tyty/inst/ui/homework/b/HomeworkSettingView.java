/*
 * Declares the display operations a homework settings page adds to PageView: visibility and
 * checked state per task type, the checked task list and its counts, and whether submitting is
 * enabled.
 */
package com.quanevan.tyty.inst.ui.homework.b;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.STaskSetting;

import java.util.ArrayList;

public interface HomeworkSettingView extends PageView {
    void setTaskTypeVisible(eTaskType type, boolean visible);
    void setTaskTypeChecked(eTaskType type, boolean checked);
    void setTaskChecked(int position, boolean checked);
    void clearTasks();
    void showTaskSettings(ArrayList<STaskSetting> settings);
    void setTaskCount(String taskName, int count);
    void setSubmitEnabled(boolean enabled);
}
