/*
 * Kinds of user submission: free recordings, interactive answers, custom recordings, dubbing,
 * examination papers and teacher uploads.
 */
package com.quanevan.service.social.model.course;

public enum eRecordType {

    /**
     * 录音（自由录音）
     */
    record,

    /**
     * 回答（互动课答题）
     */
    answer,

    /**
     * 自定义录音
     */
    custom,

    /**
     * 配音
     */
    dubbing,


    /**
     * 试卷
     */
    examinationPaper,

    /**
     * 老师点评
     */
    teacherUpload,

}
