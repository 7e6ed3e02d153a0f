package com.quanevan.tyty.inst.ui.homework.b;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.social.model.STaskSetting;

/**
 * Declares the display operations a task settings page adds to PageView: title, adding, removing
 * and updating single task settings, messages and list position.
 */
public interface TaskSettingView extends PageView {
    void setTitle(String title);
    void addTaskSetting(STaskSetting taskSetting);
    void removeTaskSetting(STaskSetting taskSetting);
    void updateTaskSetting(STaskSetting taskSetting);
    void hideLoading3();
    void showToast(String msg);
    void showError(String err);
    void setPosition(int position);
}
