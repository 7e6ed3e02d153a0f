package com.quanevan.tyty.inst.ui.homework.b;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.tyty.inst.ui.books.PunchCardruleDialog;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;

/**
 * View contract for sharing an assignment. It shows or hides the shared assignment, shows
 * punch-card rules and data items, and reports when sharing has completed.
 */
public interface ShareAssignmentView extends PageView{
    /**
     * 显示分享的作业信息
     * @param shareAssignment 分享的作业
     */
    void showShareAssignment(SShareAssignment shareAssignment);

    /**
     * 显示打卡规则对话框
     * @param ruleInfo 规则信息
     */
    void showPunchRule(PunchCardruleDialog.RuleInfo ruleInfo, PunchCardruleDialog.Type type);

    /**
     * 显示打卡的信息
     * @param dataItem dataItem
     */
    void showDataItem(DataItem dataItem);

    /**
     * 隐藏分享的作业信息
     * @param shareAssignment 分享的作业
     */
    void hideShareAssignment(SShareAssignment shareAssignment);

    /**
     * 提示分享作业成功
     */
    void onShareComplete();
}
