/*
 * Response holding a list of SAssignment objects with the current SElement, a date range, paging
 * fields and the urge date. It overrides the validity check to reject the whole response if any
 * assignment is invalid. A separate filter strips elements whose task has no task type from every
 * assignment.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.media.model.SElement;

import java.util.Iterator;
import java.util.List;

public class AssignmentsResponse extends BaseResponse {

    public List<SAssignment> assignments;
    public SElement element;     // 灵动界面里当前的内容
    public String startDate;
    /**
     * endDate starts with a fixed literal default instead of null, while startDate starts as null.
     */
    public String endDate = "2022-03-10";
    public int days;         // 距离7天前还有多少天，7天内为负数，7天后为正数，0表示7天当天
    // 以下两个属性用来控制评论排序
    public int startPos;
    public int count;
    public String urgeWorkcellDate; //当前作品，两个以上作品，点击催作品，点击提醒老师后，刷新本地界面
    public int total;

    @Override
    public boolean isValidResponse() {
        // 任一作业无效则整个响应无效
        boolean valid = true;

        // A null or empty list skips the loop, leaving valid true, so such a response is accepted.
        if (assignments != null) {
            // The loop stops at the first invalid assignment. With three assignments where the
            // second is invalid, the third is never checked and the method returns false.
            for (SAssignment ass : assignments) {
                if (!ass.isValid()) {
                    valid = false;
                    break;
                }
            }
        }

        if (!valid) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only elements are removed; the assignments themselves stay in the list, even one left with
     * no elements.
     */
    public void filterNotValidData() {
        if (assignments != null) {
            for (int i = 0; i < assignments.size(); i++) {
                if (assignments.get(i).elements != null) {
                    // An iterator is used so that removal during traversal does not throw. For
                    // example, task types t1, null, t2 in one assignment become t1, t2.
                    Iterator<SElement> iterator = assignments.get(i).elements.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().task.taskType == null) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }
}
