/*
 * Groups an assignment's elements into one TaskArray per task type, kept in a map. addElements
 * records the assignment and wraps each usable element together with the assignment id. Each array
 * inserts its elements in order and updates its own status. replaceElements sends an updated
 * element to the array for its type, which copies the answer onto the matching stored element.
 */
package com.quanevan.tyty.common.model.task;

import android.text.TextUtils;

import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.service.utils.LSLogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 作业数据模型
 */
public class DailyTask implements Serializable {

    public SAssignment sAssignment;// 作业模板

    /**
     * A public set order of the task types; the reference is final, but the array's slots can
     * still be reassigned.
     */
    public final eTaskType[] taskTypes = new eTaskType[]{
            eTaskType.listen, eTaskType.read, eTaskType.chatProduction,
            eTaskType.record, eTaskType.word, eTaskType.lecture,
            eTaskType.spell, eTaskType.practice, eTaskType.custom, eTaskType.video, eTaskType.exam
            ,eTaskType.examinationPaper
            ,eTaskType.dubbing
    };

    /**
     * Holds at most one array per type; addElements creates each array the first time its type
     * appears.
     */
    public Map<eTaskType, TaskArray> taskArrayMap;

    public DailyTask() {
        taskArrayMap = new HashMap<>();
    }

    public TaskArray getTasks(eTaskType taskType) {
        // Null for a null type or for a type that has never been added.
        if (taskType != null && taskArrayMap.containsKey(taskType)) {
            return taskArrayMap.get(taskType);
        }

        return null;
    }


    public void clearTask() {
        // Drops all arrays but keeps the recorded assignment.
        taskArrayMap.clear();
    }

    /**
     * 往作业模型中添加任务
     *
     * @param sAssignment
     */
    public void addElements(SAssignment sAssignment) {
        // The assignment is stored before the empty check, so one with no elements still becomes
        // current. A second call adds into the existing arrays and does not clear them.
        this.sAssignment = sAssignment;
            String assignId = sAssignment.assignmentId;
            if (sAssignment.elements == null || sAssignment.elements.isEmpty()) {
                // task 为空
                return;
            }

            for (SElement el : sAssignment.elements) {
                // Elements without a task or task type are skipped without notice; a missing
                // taskId is only logged, and the element is still added.
                if (el.task != null && el.task.taskType != null) {
                    if(TextUtils.isEmpty(el.task.taskId)){
                        LSLogUtils.dAli("程序异常，\n检测到SElement.task.taskId为空taskType: %s, assignmentId: %s, el.task.title: %s, el.task.id: %s",
                                el.task.taskType,sAssignment.assignmentId,el.task.title,el.task.id);
                    }

                    TaskArray taskArray = taskArrayMap.get(el.task.taskType);
                    if (taskArray == null) {
                        taskArray = new TaskArray();
                        taskArrayMap.put(el.task.taskType, taskArray);
                    }

                    taskArray.addTaskElement(el, assignId);
                }
            }
    }

    /**
     * 更新任务信息
     *
     * @param taskEl
     */
    public void replaceElements(TaskElement taskEl) {
        if (taskEl == null || taskEl.task == null || taskEl.task.taskType == null) {
            return;
        }
        // An unknown type is ignored; no new array is created for it.
        if (taskArrayMap.containsKey(taskEl.task.taskType)) {
            TaskArray taskArray = taskArrayMap.get(taskEl.task.taskType);
            if (taskArray == null) {
                return;
            }
            taskArray.updateTask(taskEl);
        }
    }


    public SAssignment getsAssignment() {
        return sAssignment;
    }

}
