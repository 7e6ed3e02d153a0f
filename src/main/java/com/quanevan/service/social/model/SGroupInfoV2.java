/*
 * Holds one class group's details as returned for display: identity, title, creation date, photo,
 * institution, headcount and limit, creator and a join code, plus its course and assistant lists.
 * Every field has a plain getter and setter with no checks or conversion. The list setters store
 * the caller's list reference, so later changes to that list show through the getters.
 */
package com.quanevan.service.social.model;

import com.quanevan.common.cominterface.i;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.user.model.SUser;

import java.io.Serializable;
import java.util.List;

public class SGroupInfoV2 implements i, Serializable {

    public String id;
    public String title;
    public String createDate;
    public String photoUrl;
    public String instId;
    /**
     * Head counts are kept as strings, so a caller comparing studentCount with studentMaxCount
     * must parse both first.
     */
    public String studentCount;
    public String studentMaxCount;//班级最大人数
     public String creatorId;
    /**
     * creator and creatorId are set independently; nothing here keeps them in step.
     */
    public SUser creator;
    public String classRegCode;//班级码

    /**
     * Private, unlike the other fields, so the list is reached only through getCourses and
     * setCourses.
     */
    private List<SCourseArgu> courses;//课程列表
    private List<SUser> teachers;//助教列表


    /**
     * Returns the same id as getId, so setId also changes what getID reports.
     */
    @Override
    public String getID() {
        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getStudentMaxCount() {
        return studentMaxCount;
    }

    public void setStudentMaxCount(String studentMaxCount) {
        this.studentMaxCount = studentMaxCount;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public SUser getCreator() {
        return creator;
    }

    public void setCreator(SUser creator) {
        this.creator = creator;
    }

    public String getClassRegCode() {
        return classRegCode;
    }

    public void setClassRegCode(String classRegCode) {
        this.classRegCode = classRegCode;
    }

    public List<SCourseArgu> getCourses() {
        return courses;
    }

    public void setCourses(List<SCourseArgu> courses) {
        this.courses = courses;
    }

    public List<SUser> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<SUser> teachers) {
        this.teachers = teachers;
    }
}
