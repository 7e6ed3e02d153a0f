/*
 * Collects TaskElements and keeps them sorted by task type ordinal unless an add asks to append.
 * Each add also folds the element's status into the array's overall status. updateTask copies an
 * answer onto the stored element with the same assignment and task id.
 */
package com.quanevan.tyty.common.model.task;

import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.social.model.SAssignment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作业数组
 */
public class TaskArray implements Serializable {

    public String title;
    /**
     * Starts as notask, so the first element added sets the status.
     */
    public eTaskStatus status = eTaskStatus.notask;
    private ArrayList<TaskElement> mTaskElements = new ArrayList<>();

    public TaskArray() {

    }

    public TaskArray(SAssignment assignment) {
        this.title = assignment.title;
        this.status = assignment.taskStatus;

        // assignment.elements must be non-null, because a for-each over null throws. The status
        // taken from the assignment is then folded with each element's status.
        addTaskElements(assignment.elements, assignment.assignmentId);
    }

    /**
     * @param assignment
     * @param append     是否不按照排序加入
     */
    public TaskArray(SAssignment assignment, boolean append) {
        this.title = assignment.title;
        this.status = assignment.taskStatus;
        addTaskElements(assignment.elements, assignment.assignmentId, append);
    }

    public void addTaskElement(SElement element, String assignmentId) {
        // Always uses the sorted insert.
        addTaskElement(new TaskElement(element, assignmentId), false);
    }

    //参数append 是否 不按排序方式加入，true 直接 末尾追加
    public void addTaskElement(TaskElement element, boolean append) {
        // assignment status
        switch (status) {
            // notask takes the first element's status. no_start or done becomes doing as soon as
            // an element differs, so done followed by a no_start element gives doing. Any other
            // status, doing included, never changes here.
            case notask:
                status = element.taskStatus;
                break;
            case no_start:
                if (element.taskStatus != eTaskStatus.no_start)
                    status = eTaskStatus.doing;
                break;
            case done:
                if (element.taskStatus != eTaskStatus.done)
                    status = eTaskStatus.doing;
                break;
        }

        // 保持有序
        if (append) {
            mTaskElements.add(element);
        } else {
            // Inserts after every element whose ordinal is equal or lower, so same-type elements
            // keep their order of insertion: ordinals 0, 2, 2, 5 with a new 2 give index 3. Each
            // stored element and the new one need a task with a type.
            int index = 0;
            for (SElement e : mTaskElements) {
                if (e.task.taskType.ordinal() > element.task.taskType.ordinal()) {
                    break;
                } else {
                    index++;
                }
            }

            mTaskElements.add(index, element);
        }
    }

    public void addTaskElements(List<SElement> elements, String assignmentId) {
        for (SElement e : elements) {
            addTaskElement(new TaskElement(e, assignmentId), false);
        }
    }

    public void addTaskElements(List<SElement> elements, String assignmentId, boolean append) {
        // With append true, elements keep the list order and are not sorted by type.
        for (SElement e : elements) {
            addTaskElement(new TaskElement(e, assignmentId), append);
        }
    }

    public List<TaskElement> getTaskElements() {
        // Returns the live list, so a caller's changes alter this array directly.
        return mTaskElements;
    }

    public void removeAll() {
        mTaskElements.clear();
    }

    public int getTaskCount() {
        return mTaskElements.size();
    }

    public void updateTask(TaskElement taskElement) {
        for (TaskElement element : mTaskElements) {
            // 除开为null的情况判断(程序异常)
            if (element.assignmentId != null && element.assignmentId.equals(taskElement.assignmentId)) {
                if (element.task.taskId != null && element.task.taskId.equals(taskElement.task.taskId)) {
                    element.answer = taskElement.answer;
                    break;
                }
            }
        }
    }
}
