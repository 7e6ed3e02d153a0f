/*
 * Response for a single SAssignment. It overrides the validity check and offers an in-place filter
 * that drops elements whose task has no task type.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.media.model.SElement;

import java.util.Iterator;

public class AssignmentResponse extends BaseResponse {

    public SAssignment assignment;

    /**
     * Valid when no assignment came back or the assignment reports itself valid, so a null
     * assignment alone never fails the response.
     */
    @Override
    public boolean isValidResponse() {
        return assignment == null || assignment.isValid();
    }

    /**
     * Removes elements through the iterator, since removing from the list during a for-each loop
     * would throw ConcurrentModificationException. For example, elements with task types t1, null,
     * t2 leave t1 and t2.
     */
    public void filterNotValidData(){
        if (assignment != null && assignment.elements != null){
            Iterator<SElement> iterator = assignment.elements.iterator();
            while (iterator.hasNext()){
                if (iterator.next().task.taskType == null){
                    iterator.remove();
                }
            }
        }
    }
}
