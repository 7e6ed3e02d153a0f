/*
 * Counts an assignment's elements when it is built. totalCount is the size of the element list,
 * and finishedCount counts the elements whose task status is done. Both stay zero when the list is
 * null, and neither is updated if the elements change later.
 */
package com.quanevan.tyty.inst.ui.group.homework.status;

import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.social.model.SAssignment;

import java.io.Serializable;

/**
 * One member's assignment with how many of its tasks are done.
 */
public class HomeworkStatus implements Serializable {
    public SAssignment assignment;
    public int totalCount;
    public int finishedCount;

    public HomeworkStatus(SAssignment assignment) {
        this.assignment = assignment;
        if (assignment.elements != null) {
            totalCount = assignment.elements.size();
            for (SElement element : assignment.elements) {
                if (element.taskStatus == eTaskStatus.done) {
                    // Only an exact match with done counts, so a null status or any other status
                    // is left out.
                    finishedCount++;
                }
            }
        }
    }
}
