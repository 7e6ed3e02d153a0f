/*
 * Filter state for a warning list, holding paging positions, filter ids, a remind flag and display
 * names for the chosen options. resetFilter clears the selections, and the two empty checks report
 * whether any filter applies in the general view or in the course view.
 */
package com.quanevan.service.social.model;

import android.text.TextUtils;

import java.io.Serializable;

public class SWarningFilter implements Serializable {
    public int startPos;
    public int endPos;
    /*
    超期状态 1已超期 0未超期
     */
    public String exceeded;
    // 用于统计过滤
    public String superUp;      //班级大神
    public String teacherId;    //老师
    public String classId;      //班级
    public String tracerId;     //学管
    /**
     * "-1" means no remind filter; both empty checks test for exactly this value.
     */
    public String remind = "-1";     //是否提醒 0未提醒 >0已提醒

    public String groupId;
    public String search;

    //展示用
    public String classHour;    //课时数
    public String remainDays;   //距离到期天数

    public String className;
    public String tracerName;
    public String teacherName;

    public String courseName;  //课程名称
    public String courseId;


    /**
     * Clears the filter ids, display names, courseId and exceeded. startPos, endPos, groupId,
     * search, classHour, remainDays and courseName are kept.
     */
    public void resetFilter() {
        superUp = null;
        teacherId = null;
        classId = null;
        tracerId = null;
        remind = "-1";


        teacherName = null;
        className = null;
        tracerName = null;

        courseId = null;
        exceeded = null;
    }

    /**
     * 判断是否有过滤选项
     *
     * @return 如果为true，说明没过滤选项
     */
    public boolean isFilterEmpty() {
        // exceeded and courseId are not checked here, so a filter on those alone still counts as
        // empty.
        return TextUtils.isEmpty(superUp) && TextUtils.isEmpty(teacherId) && TextUtils.isEmpty(classId) && TextUtils.isEmpty(tracerId) && "-1".equals(remind);
    }

    /**
     * 判断各种项都是空
     */
    public boolean isCourseFilterEmpty() {
        // Unlike isFilterEmpty, this check includes exceeded and ignores superUp.
        return TextUtils.isEmpty(teacherId) && TextUtils.isEmpty(classId) &&
                TextUtils.isEmpty(tracerId) && TextUtils.isEmpty(exceeded) && "-1".equals(remind);
    }
}
