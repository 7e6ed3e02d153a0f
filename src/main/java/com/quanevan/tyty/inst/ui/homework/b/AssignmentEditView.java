/*
 * Declares the display operations an assignment edit page adds to PageView: input hint, subtitle,
 * empty state and description.
 */
package com.quanevan.tyty.inst.ui.homework.b;

import com.quanevan.common.UI.base.PageView;

public interface AssignmentEditView extends PageView {
    /**
     * 设置输入提示
     */
    void setHint(String hint);

    /**
     * 设置副标题
     */
    void setSubtitle(String text);

    /**
     * 显示空状态
     */
    void showEmpty();

    /**
     * 显示作业的描述
     */
    void setDescription(String description);
}
