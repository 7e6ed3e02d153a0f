/*
 * Page view contract that receives share assignments, punch-card rule info with its dialog type, a
 * homework DataItem, and the combined main data along with a presenter callback.
 */
package com.quanevan.tyty.qpinst.activity.main.view;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.tyty.inst.ui.books.PunchCardruleDialog;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.tyty.qpinst.activity.main.MainManagerPresenter;

import java.util.List;

public interface ShareAssignmentView extends PageView {
    /**
     * Receives a single SShareAssignment, the same type that updateShareAssignment takes.
     */
    void showShareAssignment(SShareAssignment shareAssignment);
    //显示打卡规则
    void showPunchCardRule(PunchCardruleDialog.RuleInfo ruleInfo, PunchCardruleDialog.Type type);
    //显示dataItem
    void showDataItem(DataItem dataItem);
    //显示老师分享以及加入的班级
    void showMainData(MainManagerPresenter.MainDataCallback callback, List<SShareAssignment> shareAssignmentList, List<SGroupInfo> groupInfoList);
    //刷新
    void updateShareAssignment(SShareAssignment shareAssignment);
}
