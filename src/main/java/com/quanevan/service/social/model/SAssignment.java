/*
 * Serializable assignment holding its SElement list, status, target user and progress as strings.
 * isValid walks the list and fails on the first null element or element without a task; a null or
 * empty list counts as valid.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.user.model.SUser;

import java.io.Serializable;
import java.util.List;

/**
 * One assignment (homework) with its task elements. done, total and index (rank, from 0) arrive
 * as text.
 */
public class SAssignment implements Serializable {

    public String assignmentId;
    public String title;
    public List<SElement> elements;
    public eTaskStatus taskStatus;
    public SUser toUser;
    public String done;
    public String total;
    public String index;

    /** Valid when every element carries its task. */
    public boolean isValid() {
        if (elements != null) {
            for (SElement element : elements) {
                // Checks only that a task is present, not SElement.isValid, so a task with a null
                // taskId still passes.
                if (element == null || element.task == null) {
                    return false;
                }
            }
        }
        return true;
    }
}
