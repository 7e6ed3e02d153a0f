/*
 * Identifies one progress point in the series, course, unit, lecture and optional step hierarchy,
 * together with its eLectureStatus. Two static factories build entries: course-level entries get
 * an empty step id, and step-level entries get the one passed in. Every field stays mutable
 * through setters.
 */
package com.quanevan.service.social.model.course;

public class StatUserCourseLessonStep {
    private String seriesId;//系列课id
    private String courseId;//系列课包括的课程id
    private String unitId;//单元id
    private String lectureId;//步骤包括的lecture
    private String stepId;//步骤id
    private eLectureStatus status;//课程完成状态


    /**
     * @param seriesId   系列课程id
     * @param courseId   课程id
     * @param lectureId  课程id
     * @param stepId     步骤id
     * @param unitId     单元id
     * @param lectureStatus 课程完成状态
     */
    public StatUserCourseLessonStep(String seriesId, String courseId, String unitId, String lectureId, String stepId, eLectureStatus lectureStatus){
        // Values are taken by position: series, course, unit, lecture, step. The parameter list,
        // not the order of the doc tags above, decides which field each argument lands in.
        this.seriesId = seriesId;
        this.courseId = courseId;
        this.unitId = unitId;
        this.lectureId = lectureId;
        this.stepId = stepId;
        this.status = lectureStatus;
    }
    public  static StatUserCourseLessonStep creteCourseArgus(String seriesId, String courseId, String unitId,String lectureId,eLectureStatus lectureStatus){
        // An empty string, not null, marks a course-level entry, so a freshly built course entry
        // returns "" from getStepId.
        return new StatUserCourseLessonStep(seriesId,courseId,unitId,lectureId,"",lectureStatus);
    }
    public  static StatUserCourseLessonStep creteStepArgus(String seriesId, String courseId, String unitId,String lectureId, String stepId,eLectureStatus lectureStatus){
        // Passes every argument straight through, the same as calling the constructor.
        return new StatUserCourseLessonStep(seriesId,courseId,unitId,lectureId,stepId,lectureStatus);
    }


    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getLectureId() {
        return lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public eLectureStatus getStatus() {
        return status;
    }

    public void setStatus(eLectureStatus status) {
        this.status = status;
    }


}
