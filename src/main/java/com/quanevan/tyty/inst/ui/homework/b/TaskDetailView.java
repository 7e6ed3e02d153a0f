package com.quanevan.tyty.inst.ui.homework.b;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.ai.model.AIScenario;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.RelatedLesson;
import com.quanevan.service.social.model.AcResponse;
import com.quanevan.tyty.common.model.bookview.AIChatParameter;
import com.quanevan.tyty.common.model.bookview.BookPage;
import com.quanevan.tyty.common.model.bookview.PageItem;
import com.quanevan.tyty.common.model.bookview.task.TaskGroup;
import com.quanevan.tyty.common.model.bookview.task.TaskItem;
import com.quanevan.tyty.common.model.bookview.task.TaskSection;
import com.quanevan.tyty.common.model.task.TaskElement;

import java.util.List;

/**
 * View contract for the task detail page. Editing is locked and unlocked as a pair of calls.
 * Read-only, loading and submit state are each set on their own. setCount gives the total number
 * of pages and setProgress the current page. Unlike BookTaskView, showElement here takes text and
 * message instead of message and oral. refreshAll and reloadContent are separate calls: the second
 * only covers the main content.
 */
public interface TaskDetailView extends PageView {
    /**
     * 设置任务的相关信息
     * @param taskGroups 任务组列表
     * @param selectedTaskGroup 选中的任务组
     */
    void showTaskList(List<TaskGroup> taskGroups, TaskGroup selectedTaskGroup);

    /**
     * 显示头部
     */
    void showHeader();

    /**
     * 隐藏头部
     */
    void hideHeader();

    /**
     * 锁定页面的编辑
     */
    void lockEditing();

    /**
     * 解锁页面的编辑
     */
    void unlockEditing();

    /**
     * 完成任务
     */
    void finishTask();

    /**
     * AI聊天
     * @param aiScenario 聊天场景
     * @param parameter 相关参数
     */
    void startAiChat(AIScenario aiScenario, AIChatParameter parameter);

    /**
     * 显示关联课程
     * @param relatedLesson 课程
     * @param contentType 内容类型
     */
    void showRelatedLesson(RelatedLesson relatedLesson, eContentType contentType);

    /**
     * 设置页面是否可见
     * @param page 页面
     * @param visible 是否可见
     */
    void setPageVisible(PageItem page, boolean visible);

    /**
     * 显示绘本页
     * @param page 绘本页
     */
    void showBookPage(BookPage page);

    /**
     * 显示绘本页的具体信息
     * @param page 绘本页
     * @param canEdit 是否可以编辑
     */
    void showBookPageDetail(BookPage page, String text, String message, boolean canEdit);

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
    void showElement(TaskElement element, String text, String message);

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
     * 设置提交按钮是否可用
     * @param enabled 是否可用
     */
    void setSubmitEnabled(boolean enabled);

    /**
     * 选中这个page
     * @param page page
     */
    void selectBookPage(BookPage page);

    /**
     * 设置进度
     * @param currentPage 当前页数
     */
    void setProgress(int currentPage);

    /**
     * 弹出提示信息
     * @param message 提示的信息
     */
    void showMessage3(String message);

    /**
     * 设置是否正在加载
     * @param isLoading 是否正在加载
     */
    void setLoading(boolean isLoading);

    /**
     * 设置是否只读
     * @param isReadOnly 是否只读
     */
    void setReadOnly(boolean isReadOnly);

    /**
     * 设置页面总数
     * @param count 页面总数
     */
    void setCount(int count);

    /**
     * 刷新全部
     */
    void refreshAll();

    /**
     * 刷新正文内容
     */
    void reloadContent();
}
