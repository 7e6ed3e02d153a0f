/*
 * Callback contract for a lesson-record query view. The caller sets course, status, remark, date
 * range, teacher, lesson, group and remaining-count values, switches a highlight flag per field,
 * and reads back the names, ids and count. Lesson and group each have a name setter and a separate
 * id setter with matching getters, so display text and identifier travel apart.
 */
package com.quanevan.tyty.inst.ui.manage.callback;

public interface RecordCallback {

    /**
     * 设置本课课程名称和类型
     *
     * @param name 课程名称
     */
    void setCourseName(String name);

    /**
     * 设置本课课程名称和类型是否为高亮
     */
    void setCourseFlag(boolean highLight);

    /**
     * 获取本课课程名称和类型
     */
    String getCourseName();

    /**
     * 设置本课状态
     */
    void setStatusText(String status);

    /**
     * 设置本课状态是否为高亮
     */
    void setAbsentFlag(boolean highLight);

    /**
     * 设置本课备注
     */
    void setRemark(String remark);

    /**
     * 设置查询时间
     */
    void setDate(String lessonDate);

    /**
     * 设置查询开始时间
     */
    void setStartDate(String startDate);

    /**
     * 设置查询结束时间
     */
    void setEndDate(String endDate);

    /**
     * 设置授课人名称
     */
    void setTeacherName(String name);

    /**
     * 设置课程名称是否为高亮
     */
    void setLessonFlag(boolean highLight);

    /**
     * 设置课程名称
     */
    void setLessonName(String name);

    /**
     * Holds the lesson identifier apart from the display name set by setLessonName; getLessonId
     * reads it back.
     */
    void setLessonId(String lessonId);

    /**
     * 获取课程名称
     */
    String getLessonName();

    /**
     * 设置班级编号是否为高亮
     */
    void setGroupFlag(boolean highLight);

    /**
     * 设置班级编号
     */
    void setGroupName(String name);

    void setGroupId(String groupId);

    /**
     * 获取班级编号
     */
    String getGroupName();

    /**
     * 设置授课人是否为高亮
     */
    void setTeacherFlag(boolean highLight);

    /**
     * 获取授课人名称
     */
    String getTeacherName();

    void setDoneFlag(boolean highLight);

    void setExtraFlag(boolean highLight);

    /**
     * 设置剩余课时
     */
    void setCount(int count);

    /**
     * 获取剩余课时
     */
    int getCount();

    String getGroupId();

    String getLessonId();

    void setRecordFlag(boolean highLight);
}
