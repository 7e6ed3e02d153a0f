/*
 * Models one intended-student row in a list, with isSelected as a local selection flag.
 * getIntentionSubjectStr turns the course list into one display string. toIntendUser maps the row
 * into an SIntendUser for the edit request, converting the int ids to strings.
 */
package com.quanevan.service.social.model;

import android.text.TextUtils;

import com.quanevan.service.user.model.SSubject;

import java.io.Serializable;
import java.util.List;

/**
 * 意向学生
 */
public class SIntentionStudent implements Serializable {

    /**
     * Local flag only; toIntendUser does not carry it over.
     */
    public boolean isSelected = false;//是否选中, 默认为否

    public int id;//id

    public String formastudentId;        //依托转正ID

    public String appAccount;//APP账号

    public int appAccountStatus;//APP账号状态

    public String avatar;//头像URL

    public String studentName;//学员姓名

    public String phone;//联系电话

    public String intentionLevel;//意向等级

    public String intentionLevelDesc;//意向等级描述

    public int gender;//学生性别

    public String genderDesc;//性别描述

    /**
     * Held as an int here; the SIntendUser form is a string.
     */
    public int traceType;//跟进状态

    public String traceTypeDesc;//跟进状态描述

    public int tracerId;//跟进人员id

    public String tracerName;//跟进人员

    public String tracerAccount;//跟进人员编号

    public int age;//年龄

    public String ageDesc;//年龄描述

    public String city;//城市(格式“北京/北京市/西城区”)

    public String enrollmentSourceId;//招生渠道

    public String enrollmentSourceDesc;//招生渠道

    /**
     * Spelled introduceName here; toIntendUser copies it into introducerName.
     */
    public String introduceName;//介绍人姓名

    public List<SSubject> courses;//意向课程

    public String grade;//当前年级ID

    public String gradeDesc;//当前年级

    /**
     * tmCreate, tracerAccount, the latest-trace fields and the delete-operator fields are
     * read-only here; toIntendUser does not copy them.
     */
    public String tmCreate;//创建日期

    public String traceContent;//最新跟进内容

    public String traceTime;//最新跟进时间

    public String deleteUser;//删除操作者

    public String deleteUserId;//删除操作者id

    public int isCycleBin;        //'是否已是回收站数据，1代表是，0代表否';

    public String deleteReason;          //逻辑删除原因

    public String deleteReasonDesc;      //逻辑删除原因描述


    public String deleteUsername;      //删除操作者


    /**
     * Joins each course's courseName with "/", so courses named Math and Art give "Math/Art". A
     * null or empty list gives "-".
     */
    public String getIntentionSubjectStr() {
        StringBuilder builder = new StringBuilder();
        if (this.courses != null && this.courses.size() != 0) {
            for (int i = 0; i < this.courses.size(); i++) {
                builder.append(this.courses.get(i).courseName);
                // The separator goes only between names, so there is no trailing "/" after the
                // last one.
                if ((i + 1) != this.courses.size()) {
                    builder.append("/");
                }
            }
        }
        // Returns "-" whenever nothing was appended, so callers never get an empty string to show.
        if (TextUtils.isEmpty(builder)) {
            return "-";
        } else {
            return builder.toString();
        }
    }

    /**
     * Builds the edit argument. Fields with no source here, such as school, address, remark
     * and deleteReason, stay null. The courses list is shared, not copied.
     */
    public SIntendUser toIntendUser() {
        SIntendUser intendUser = new SIntendUser();
        // A primitive id defaults to 0, so an unset id becomes "0" rather than null.
        intendUser.id = String.valueOf(this.id);
        intendUser.appAccount = this.appAccount;
        intendUser.appAccountStatus = this.appAccountStatus;
        intendUser.studentName = this.studentName;
        intendUser.phone = this.phone;
        intendUser.intentionLevel = this.intentionLevel;
        intendUser.intentionLevelDesc = this.intentionLevelDesc;
        intendUser.gender = this.gender;
        intendUser.genderDesc = this.genderDesc;
        intendUser.traceType = String.valueOf(this.traceType);
        intendUser.traceTypeDesc = this.traceTypeDesc;
        // An unset tracerId of 0 likewise becomes "0".
        intendUser.tracerId = String.valueOf(this.tracerId);
        intendUser.tracerName = this.tracerName;
        intendUser.age = this.age;
        intendUser.ageDesc = this.ageDesc;
        intendUser.city = this.city;
        intendUser.enrollmentSourceId = this.enrollmentSourceId;
        intendUser.enrollmentSourceDesc = this.enrollmentSourceDesc;
        intendUser.introducerName = this.introduceName;
        intendUser.formastudentId = this.formastudentId;
        intendUser.avatar = this.avatar;
        intendUser.courses = this.courses;
        intendUser.grade = this.grade;
        intendUser.gradeDesc = this.gradeDesc;
        intendUser.isCycleBin = this.isCycleBin;
        return intendUser;
    }

}
