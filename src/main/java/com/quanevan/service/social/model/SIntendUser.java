/*
 * Request payload for creating or editing an intended student. Most coded values are strings
 * paired with a matching Desc text. Flags and numbers such as gender, age and isCycleBin are ints.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.user.model.SSubject;

import java.io.Serializable;
import java.util.List;

/**
 * 创建/编辑添加意向学生，入参列表
 */
public class SIntendUser implements Serializable {

    /**
     * A string here, while SIntentionStudent keeps an int; toIntendUser converts it with
     * String.valueOf.
     */
    public String id;                    //隐形唯一ID

    public String formastudentId;        //依托转正ID

    public String appAccount;            //App账号

    public int appAccountStatus;         //App账号状态

    public String avatar;                //头像URL

    public String studentName;           //学员姓名

    public String phone;                 //联系电话

    public String intentionLevel;        //意向等级ID

    public String intentionLevelDesc;    //意向等级

    public int gender;                   //学生性别

    public String genderDesc;            //性别描述

    /**
     * traceType and tracerId are strings here but ints in SIntentionStudent, so toIntendUser turns
     * a traceType of 3 into "3".
     */
    public String traceType;             //跟进状态ID

    public String traceTypeDesc;         //跟进状态

    public String tracerId;              //跟进人员ID

    public String tracerName;            //跟进人员

    public int age;                      //年龄

    public String ageDesc;               //年龄描述

    /**
     * province and district are separate fields, but toIntendUser fills only city and leaves them
     * null.
     */
    public String city;                  //城市(格式“北京/北京市/西城区”)

    public String province;              //省份

    public String district;              //区

    public String school;                //学校

    public String grade;                                //当前年级ID

    public String gradeDesc;                         //当前年级

    public String enrollmentSourceId;    //招生渠道ID

    public String enrollmentSourceDesc;  //招生渠道

    public String introducerId;          //介绍人ID

    public String introducerName;        //介绍人姓名

    public List<SSubject> courses;       //意向课程

    public String address;               //地址

    public String birthday;              //生日

    public int isCycleBin;               //'是否已是回收站数据，1代表是，0代表否';

    public String detailedAddress;       //详细地址

    public String remark;                //备注

    public String deleteReason;          //逻辑删除原因

    public String deleteReasonDesc;      //逻辑删除原因描述

}
