/*
 * One student's warning row, holding contact and name fields, class time left or exceeded, course
 * and lecture type, and remind state. Its getters turn these raw strings into display text. clone
 * gives a shallow copy for a separate selection state.
 */
package com.quanevan.service.social.model;

import android.text.TextUtils;

import com.quanevan.service.R;
import com.quanevan.service.social.model.course.eLectureType;

import java.io.Serializable;
import java.text.DecimalFormat;

import solid.ren.skinlibrary.b.i;

public class SWarningInfo implements Serializable, Cloneable{
    public int userType;
    public String userId;
    public String username;
    public String nickname;
    public String nicknameNote;
    public String mobile;
    public String available;
    public String availableClassDuration;
    public String availableClassPeriod;
    public String exceedClassDuration;
    public String exceedClassPeriod;
    public String openType; // 直播课为seriesCourses
    public eLectureType lectureType;
    public String buyCourseType;    //支持时长duration和不限制all


    public String remainDays;   //距离到期天数
    public String courseTitle;  //课程名称
    public String courseId;

    public boolean isSelected;

    public int remindState;         // 0未提醒 1已提醒
    public String remindValue;
    public boolean hasRemindedToday; // 当天是否已经提醒过




    /**
     * Parses the string as a double and prints at most two decimals without trailing zeros, so
     * "3.50" gives "3.5" and "2.0" gives "2". A null or non-numeric value is caught and gives "".
     */
    public String getExceedClassPeriod(){
        try {
            DecimalFormat format=new DecimalFormat("0.##");
            return format.format( Double.valueOf(exceedClassPeriod));
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    public String getRemindShowText(){
        // remindState 0 shows a dash. Any other state shows remindValue, or "" when it is empty.
        if (remindState   == 0) {
            return "—";
        }
        if (!TextUtils.isEmpty(remindValue)){

            return remindValue;
        }
        return "";
    }


    public String getLectureType(){
        // For seriesCourses the text comes from the title_series_zhkt string resource. For any
        // other openType, lectureType must be non-null.
        if ("seriesCourses".equals(openType)){
            return i.c(R.string.title_series_zhkt);
        }else {

            return lectureType.getTypeName();
        }
    }
    /**
     *  按时长剩余天数
     */
    public boolean showRemainDay(){
        return "duration".equals(buyCourseType);
    }
    /**
     * 按时长剩余课时数/日期
     */
    public boolean showAll(){
        // Both showAll and needSplit are true exactly when buyCourseType is "all".
        return "all".equals(buyCourseType);
    }


    /**
     * 是否需要分开查看
     */
    public boolean needSplit(){
        return   "all".equals(buyCourseType);
    }


    @Override
    public Object clone() {
        // Shallow copy. The method returns null if cloning throws.
        SWarningInfo o = null;
        try{
            o = (SWarningInfo)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    // 返回最终显示的学生姓名
    public String getShowName() {
        // Uses the first non-empty value of nicknameNote, then nickname, and finally username,
        // which may itself be null.
        if (!TextUtils.isEmpty(nicknameNote)) {
            return nicknameNote;
        } else if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else {
            return username;
        }
    }
}
