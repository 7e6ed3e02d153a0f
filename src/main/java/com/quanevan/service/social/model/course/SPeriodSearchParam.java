/*
 * Holds the filter state for searching a user's class-period records: the owner and list status
 * set at construction, a course date, and optional group, teacher, arranged course, lecture status
 * and exceed status filters, with display names kept beside the ids. The isNotEmpty checks and
 * hasSearchExtraKey let callers decide which conditions to send and whether anything beyond the
 * date is selected. resetSelf clears the filters between searches, and getLectureStatusName turns
 * the chosen status into a label.
 */
package com.quanevan.service.social.model.course;

import android.text.TextUtils;

import com.quanevan.service.R;

import java.io.Serializable;

import solid.ren.skinlibrary.b.i;

public class SPeriodSearchParam implements Serializable {
    private String userId;
    private String courseDate;
    private String groupId;
    private String groupName; // 动态过滤显示
    private String teacherId;
    private String teacherName; // 动态显示过滤
    private String arrangeCourseId;
    private String arrangeCourseName;  // 动态显示过滤
    private eLectureStatus lectureStatus;
    private eLectureStatus lectureCallStatus;   // 列表显示课程状态

    private eExceedPeriodStatus exceedPeriodStatus;


    public SPeriodSearchParam() {
    }

    /**
     * Sets only lectureCallStatus, leaving lectureStatus null, so the status passed here does not
     * count as a filter in hasSearchExtraKey.
     */
    public SPeriodSearchParam(String userId, eLectureStatus status) {
        this.userId = userId;
        this.lectureCallStatus = status;
    }


    /**
     * Keeps userId and lectureCallStatus, so the same object can be reused for the same user after
     * the chosen filters are cleared.
     */
    public void resetSelf() {
        courseDate = null;
        groupId = null;
        groupName = null;
        teacherId = null;
        teacherName = null;
        arrangeCourseId = null;
        arrangeCourseName = null;
        lectureStatus = null;
        exceedPeriodStatus = null;
    }

    /**
     * 查询条件选择，不包括日期
     * @return
     */
    public boolean hasSearchExtraKey() {
        // Only ids are checked, not the display names, and TextUtils.isEmpty treats null and ""
        // alike; a lectureStatus of all still counts here because only null is excluded.
        return exceedPeriodStatus != null || lectureStatus != null || !TextUtils.isEmpty(groupId) || !TextUtils.isEmpty(teacherId) || !TextUtils.isEmpty(arrangeCourseId);
    }

    public String getLectureStatusName() {
        String lectureStatusName = "";
        // lectureStatus must be set, because switching on a null enum throws NullPointerException;
        // a status without a case, such as doing, leaves the empty string.
        switch ( lectureStatus) {
            case all:
                // Each case stores the value i.c returns for its own string resource id.
                lectureStatusName = i.c(R.string.description_q_bu);
                break;
            case done:
                lectureStatusName = i.c(R.string.description_c_qin);
                break;
            case absent:
                lectureStatusName = i.c(R.string.description_k_ke);
                break;
            case leave:
                lectureStatusName = i.c(R.string.description_q_jia);
                break;
            case leave_extra_done:
                lectureStatusName = i.c(R.string.description_qjyb);
                break;
            case absent_extra_done:
                lectureStatusName = i.c(R.string.description_kkyb);
                break;
        }

        return lectureStatusName;
    }
    public boolean isNotEmptyCourseDate(){
        // courseDate is checked on its own here because hasSearchExtraKey leaves it out.
        return !TextUtils.isEmpty(courseDate);
    }
    public boolean isNotEmptyGroupId(){
        return !TextUtils.isEmpty(groupId);
    }
    public boolean isNotEmptyTeacherId(){
        return !TextUtils.isEmpty(teacherId);
    }
    public boolean isNotEmptyArrangeCourseId(){
        return !TextUtils.isEmpty(arrangeCourseId);
    }
    public boolean isNotEmptyLectureStatus(){
        // Both null and all count as empty, so choosing all adds no status condition to the
        // search.
        return lectureStatus != null && lectureStatus != eLectureStatus.all;
    }

    public boolean isNotEmptyExceedPeriodStatus(){
        return exceedPeriodStatus != null ;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getArrangeCourseId() {
        return arrangeCourseId;
    }

    public void setArrangeCourseId(String arrangeCourseId) {
        this.arrangeCourseId = arrangeCourseId;
    }

    public eLectureStatus getLectureStatus() {
        return lectureStatus;
    }

    public void setLectureStatus(eLectureStatus lectureStatus) {
        this.lectureStatus = lectureStatus;
    }

    public eLectureStatus getLectureCallStatus() {
        return lectureCallStatus;
    }

    public void setLectureCallStatus(eLectureStatus lectureCallStatus) {
        this.lectureCallStatus = lectureCallStatus;
    }

    public eExceedPeriodStatus getExceedPeriodStatus() {
        return exceedPeriodStatus;
    }

    public void setExceedPeriodStatus(eExceedPeriodStatus exceedPeriodStatus) {
        this.exceedPeriodStatus = exceedPeriodStatus;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getArrangeCourseName() {
        return arrangeCourseName;
    }

    public void setArrangeCourseName(String arrangeCourseName) {
        this.arrangeCourseName = arrangeCourseName;
    }
}
