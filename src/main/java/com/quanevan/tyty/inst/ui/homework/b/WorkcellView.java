package com.quanevan.tyty.inst.ui.homework.b;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.service.social.model.eWorkcellType;

/**
 * View contract for a list of workcells. New cells are added from a title, message and type.
 * Editability is set per list position, not per workcell object.
 */
public interface WorkcellView extends PageView{

    /**
     * 显示一个作业单元
     * @param workcell 作业单元
     */
    void showWorkcell(SWorkcell workcell);

    /**
     * 增加一个作业单元
     * @param title 标题
     * @param message 内容
     * @param type 类型
     */
    void addWorkcell(String title, String message, eWorkcellType type);

    /**
     * 移除该作业单元
     */
    void removeWorkcell(SWorkcell workcell);

    /**
     * 设置作业单元能否被编辑
     */
    void setWorkcellEditable(boolean editable, int position);

    /**
     * 弹出提示信息
     * @param message 需要弹出的信息
     */
    void showMessage2(String message);

    /**
     * 刷新列表
     */
    void refreshWorkcells();

}
