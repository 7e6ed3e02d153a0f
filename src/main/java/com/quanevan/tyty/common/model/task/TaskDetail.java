/*
 * Holds one task's display and grading data: names, summary text, tags, attachments, media URLs,
 * timing, counts, flags, answer, options, remark and scores. It also keeps a link to the
 * TaskElement the data came from. The fields are read and written only through plain getters and
 * setters, with no checks and no derived values. The lists and the array are stored and returned
 * as the same references the caller passes in.
 */
package com.quanevan.tyty.common.model.task;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.evaluate.eEvaluateType;
import com.quanevan.service.social.model.eWorkcellType;

import java.util.ArrayList;
import java.util.List;

public class TaskDetail {

    /**
     * Public and also settable through setTaskId; both write the same field.
     */
    public String taskId;

    public String taskName;

    private String summary;

    private String description;

    /**
     * Starts empty, so getTags returns a non-null list until setTags is given null.
     */
    private List<String> tags = new ArrayList<>();

    private List<String> attachments = new ArrayList<>();

    private boolean finished;

    private boolean checked;

    private eWorkcellType workcellType;

    private String code;

    /**
     * No unit or order is enforced among startTime, duration and endTime; endTime is not derived
     * from the other two.
     */
    private long startTime;

    private int duration;

    private long endTime;
    /*
    * 图片url
    * */
    private String imageUrl;

    /*
   * 音频 url
   * */
    private String audioUrl;

    /**
     * No relation between totalCount and doneCount is enforced, so doneCount may be larger than
     * totalCount.
     */
    private int totalCount;

    private int doneCount;

    private boolean locked;

    //作业源数据
    private TaskElement element;
    //评测类型
    private eEvaluateType evaluateType;
    //内容类型
    private eContentType contentType;

    //答案
    private String answer;
    /**
     * Null until setOptions is called.
     */
    private List<String> options;

    private int index;

    //评论
    private String remark;
    //评分
    private int[] scores;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setEvaluateType(eEvaluateType evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setContentType(eContentType contentType) {
        this.contentType = contentType;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Stores a link to the source element, not a copy, so later changes to that element show
     * through getElement.
     */
    public void setElement(TaskElement element) {
        this.element = element;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWorkcellType(eWorkcellType workcellType) {
        this.workcellType = workcellType;
    }

    public String getAnswer() {
        return answer;
    }

    public eEvaluateType getEvaluateType() {
        return evaluateType;
    }

    public eContentType getContentType() {
        return contentType;
    }

    public List<String> getOptions() {
        return options;
    }

    public TaskElement getElement() {
        return element;
    }

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int[] getScores() {
        return scores;
    }

    /**
     * Keeps the caller's array, so changes the caller makes afterwards show up in getScores.
     */
    public void setScores(int[] scores) {
        this.scores = scores;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Replaces the list reference; the old list is not changed.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
