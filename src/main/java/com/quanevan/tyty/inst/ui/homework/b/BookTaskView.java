package com.quanevan.tyty.inst.ui.homework.b;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.ai.model.AIScenario;
import com.quanevan.service.social.model.AcResponse;
import com.quanevan.tyty.common.model.bookview.AIChatParameter;
import com.quanevan.tyty.common.model.bookview.BookPage;
import com.quanevan.tyty.common.model.bookview.task.TaskDialog;
import com.quanevan.tyty.common.model.bookview.task.TaskItem;
import com.quanevan.tyty.common.model.bookview.task.TaskSection;
import com.quanevan.tyty.common.model.task.TaskElement;

/**
 * View contract for working through book tasks. Book pages and task sections are each shown,
 * hidden or selected by their own calls, and pages can also be marked.
 */
public interface BookTaskView extends PageView {
    /**
     * Clears all shown content. It is a separate call from resetView below.
     */
    void clearAll();

    /**
     * 显示绘本页
     * @param page 绘本页
     */
    void showBookPage(BookPage page);

    /**
     * 标记绘本页
     * @param page 绘本页
     */
    void markBookPage(BookPage page);

    /**
     * 显示TaskDialog的详情
     * @param taskDialog dialog
     */
    void showTaskDialog(TaskDialog taskDialog);

    /**
     * 显示TaskItem的详情
     * @param taskItem item
     */
    void showTaskItem(TaskItem taskItem);

    /**
     * 显示TaskItem的结果
     * @param taskItem item
     */
    void showTaskResult(TaskItem taskItem, AcResponse acResponse);

    /**
     * 显示任务段的详情
     * @param taskGroup 任务段
     */
    void showTaskGroup(TaskSection taskGroup);

    /**
     * 展示指定的element
     * @param element element
     */
    void showElement(TaskElement element, String message, String oral);

    /**
     * 重置页面的信息
     */
    void resetView();

    /**
     * 隐藏这个page
     * @param page page
     */
    void hideBookPage(BookPage page);

    /**
     * 隐藏这个任务段
     * @param taskGroup 任务段
     */
    void hideTaskGroup(TaskSection taskGroup);

    /**
     * 选中这个page
     * @param page page
     */
    void selectBookPage(BookPage page);

    /**
     * 开始AI聊天
     * @param scenario 场景
     * @param parameter 参数
     */
    void startAiChat(AIScenario scenario, AIChatParameter parameter);
}
