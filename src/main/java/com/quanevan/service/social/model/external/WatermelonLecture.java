/*
 * Lecture progress record whose one computed value is a whole-number completion percentage for the
 * booklet.
 */
package com.quanevan.service.social.model.external;

public class WatermelonLecture {
    public String lectureSequence; //章节序号，小册子和课之间用-分隔开
    public String mainLectureSequence;//小册子序号
    public String lectureName;//子章节名称
    public int finishedLecturesCount;//本册已完成课程数
    public int lecturesCount;//本册课程总数
    public String hasLearned;//是否已经学习完本册全部课程
    public String lectureOid;//子章节ID

    /**
     * Multiplies before dividing so integer division keeps precision: 3 finished of 8 gives 300/8
     * = 37, where dividing first would give 0; lecturesCount must be nonzero, since int division
     * by zero throws ArithmeticException.
     */
    public int getCurrentPregress(){
        return (int)(100*finishedLecturesCount/lecturesCount);
    }
}
