/*
 * Holds one course's descriptive data and progress state as a mutable bean whose fields are public
 * and also reachable through getters and setters that assign or return them with no checks or
 * copies. Counts and class durations are kept as strings, so callers must parse them before doing
 * arithmetic. Identity rests on courseId alone: equals and hashCode read only that field, so two
 * beans with different progress but the same courseId collapse into one entry in a HashSet or as
 * HashMap keys. toString prints every field for logging and spells out the two arrays element by
 * element.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SCourseInfoAndState {
    public String courseId;
    public String destId;
    public String userId;
    public String groupId;

    /**
     * group is assigned by its own setter, separately from groupId, and nothing here keeps the
     * object and the id in step; teacher and teacherId work the same way.
     */
    public SGroupInfo group;
    public String studentNumber;
    public String title;
    // 已上课
    public String doneNumber;

    // 已安排课次
    public String number;
    public String teacherId;

    public SUser teacher;
    public String assistantId;

    public String instId;

    // 是否需要录课
    public String needRecord;
    // 课程
    public List<?> lectures;
    // 课程id
    public String[] lecturesIds;

    // 所含班级
    public String[] groupIds;

    /**
     * Kept as a string like lectureCount below, so comparing the two needs parsing: as strings
     * "10" sorts before "3", but as numbers 3 done out of 10 is the intended reading.
     */
    public String doneLectureCount;
    // 课程总次数
    public String lectureCount;


    public eCourseStatus courseStatus;  //课程结课状态

    /**
     * Being a primitive, it reads false until setHasClassEnd runs, while courseStatus above stays
     * null until assigned.
     */
    public boolean hasClassEnd;  // 是否完成

    /**
     * The three class-duration fields are strings as well, so a caller summing exceed and
     * consuming values must convert them first.
     */
    public String availableClassDuration;    //可用课时

    public String exceedClassDuration;       //超限课时

    public String consumingClassDuration;   //利用课时



    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public SGroupInfo getGroup() {
        return group;
    }

    public void setGroup(SGroupInfo group) {
        this.group = group;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDoneNumber() {
        return doneNumber;
    }

    public void setDoneNumber(String doneNumber) {
        this.doneNumber = doneNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public SUser getTeacher() {
        return teacher;
    }

    public void setTeacher(SUser teacher) {
        this.teacher = teacher;
    }

    public String getAssistantId() {
        return assistantId;
    }

    public void setAssistantId(String assistantId) {
        this.assistantId = assistantId;
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public String getNeedRecord() {
        return needRecord;
    }

    public void setNeedRecord(String needRecord) {
        this.needRecord = needRecord;
    }

    /**
     * lectures is typed List<?>, so readers get elements only as Object and cannot add anything
     * but null through this reference.
     */
    public List<?> getLectures() {
        return lectures;
    }

    public void setLectures(List<?> lectures) {
        this.lectures = lectures;
    }

    /**
     * Returns the stored array itself, so writing to its elements changes this bean; getGroupIds
     * behaves the same.
     */
    public String[] getLecturesIds() {
        return lecturesIds;
    }

    public void setLecturesIds(String[] lecturesIds) {
        this.lecturesIds = lecturesIds;
    }

    public String[] getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String[] groupIds) {
        this.groupIds = groupIds;
    }

    public String getDoneLectureCount() {
        return doneLectureCount;
    }

    public void setDoneLectureCount(String doneLectureCount) {
        this.doneLectureCount = doneLectureCount;
    }

    public String getLectureCount() {
        return lectureCount;
    }

    public void setLectureCount(String lectureCount) {
        this.lectureCount = lectureCount;
    }

    public eCourseStatus getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(eCourseStatus courseStatus) {
        this.courseStatus = courseStatus;
    }

    public boolean isHasClassEnd() {
        return hasClassEnd;
    }

    public void setHasClassEnd(boolean hasClassEnd) {
        this.hasClassEnd = hasClassEnd;
    }

    public String getAvailableClassDuration() {
        return availableClassDuration;
    }

    public void setAvailableClassDuration(String availableClassDuration) {
        this.availableClassDuration = availableClassDuration;
    }

    public String getExceedClassDuration() {
        return exceedClassDuration;
    }

    public void setExceedClassDuration(String exceedClassDuration) {
        this.exceedClassDuration = exceedClassDuration;
    }

    public String getConsumingClassDuration() {
        return consumingClassDuration;
    }

    public void setConsumingClassDuration(String consumingClassDuration) {
        this.consumingClassDuration = consumingClassDuration;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, without comparing fields.
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // SCourseInfoAndState, even with the same courseId; null is rejected here too.
        if (o == null || getClass() != o.getClass()) return false;
        SCourseInfoAndState that = (SCourseInfoAndState) o;
        // 认为courseId 相同就是同一个课程
        return Objects.equals(courseId, that.courseId);
    }

    @Override
    public int hashCode() {
        // Hashes only courseId so that equal beans share a hash; changing courseId on a bean
        // already stored in a hash set or map leaves it filed under the old hash, where lookups no
        // longer find it.
        return Objects.hash(courseId);
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, but nested objects, the list and the two arrays
        // are not; Arrays.toString renders a null array as null and an empty one as [].
        return "SCourseInfoAndState{" +
                "courseId='" + courseId + '\'' +
                ", destId='" + destId + '\'' +
                ", userId='" + userId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", group=" + group +
                ", studentNumber='" + studentNumber + '\'' +
                ", title='" + title + '\'' +
                ", doneNumber='" + doneNumber + '\'' +
                ", number='" + number + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", teacher=" + teacher +
                ", assistantId='" + assistantId + '\'' +
                ", instId='" + instId + '\'' +
                ", needRecord='" + needRecord + '\'' +
                ", lectures=" + lectures +
                ", lecturesIds=" + Arrays.toString(lecturesIds)+
                ", groupIds=" + Arrays.toString(groupIds)+
                ", doneLectureCount='" + doneLectureCount + '\'' +
                ", lectureCount='" + lectureCount + '\'' +
                ", courseStatus=" + courseStatus +
                ", hasClassEnd=" + hasClassEnd +
                ", availableClassDuration='" + availableClassDuration + '\'' +
                ", exceedClassDuration='" + exceedClassDuration + '\'' +
                ", consumingClassDuration='" + consumingClassDuration + '\'' +
                '}';
    }

}
