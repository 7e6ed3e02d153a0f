/*
 * Holds one lesson step: its open type, plan info and picture material are set at construction,
 * while the video and exam links are set later and stay null until then.
 */
package com.quanevan.tyty.inst.ui.opw.beans;

import com.quanevan.service.social.model.offlineCourse.eCourseOpenType;

/**
 * One step of a lesson flow: how it opens (ppt, video, radio ...), its place in the plan, the
 * picture/slide material it shows, and the video and exam links attached to it.
 */
public class LessonStep {
    private eCourseOpenType openType;
    private StepInfo stepInfo;
    private PictureProcedure pictureProcedure;
    private String videoUrl;
    private String examUrl;

    public LessonStep(eCourseOpenType openType, StepInfo stepInfo, PictureProcedure pictureProcedure) {
        this.openType = openType;
        this.stepInfo = stepInfo;
        this.pictureProcedure = pictureProcedure;
    }

    public eCourseOpenType getOpenType() {
        return openType;
    }

    /**
     * The same value as getOpenType, under a second name.
     */
    public eCourseOpenType getCourseOpenType() {
        return getOpenType();
    }

    public StepInfo getStepInfo() {
        return stepInfo;
    }

    public PictureProcedure getPictureProcedure() {
        return pictureProcedure;
    }

    /**
     * The same material as getPictureProcedure, under a second name; it is null whenever the step
     * was made without material.
     */
    public PictureProcedure getPptInfo() {
        return getPictureProcedure();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getExamUrl() {
        return examUrl;
    }

    public void setExamUrl(String examUrl) {
        this.examUrl = examUrl;
    }
}
