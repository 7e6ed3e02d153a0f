/*
 * Assignment element that gathers a task (SElmTask), its answer (SElmAnswer), status flags, and
 * the submit, check and comment counters into one serializable object. The copy constructor copies
 * the main fields by reference and then reuses updataCheckData for the counters and urge date, so
 * those seven fields are copied in one place only. The boolean helpers only read fields; isValid
 * and isAnswerContentIdValid check task and answer for null before reading through them.
 */
package com.quanevan.service.media.model;

import android.text.TextUtils;

import com.quanevan.service.social.model.eExamType;
import com.quanevan.service.social.model.eWorkcellType;

import java.io.Serializable;

/**
 * One element of an assignment: a task, its answer and its status, plus the class-wide counters of
 * a shared workcell task.
 */
public class SElement implements Serializable {
	public String assignmentId;
	public String title;
	public SElmTask task;
	public SElmAnswer answer;
	public eTaskStatus taskStatus;
	public eExamType examType;
	public String oneOrMoreExamType;
	public String openUrl;
	public String workcellShareSettingId;
	public eWorkcellType workcellType;
	public boolean hasSupportLateTask;
	public boolean isSerial;
	public boolean isOnlyCheck;
	public boolean isPractiseHomework;
	public String urgeWorkcellDate;
	public int answerNum;
	public int answerTotal;
	public int checkNum;
	public int checkTotal;
	public int commentNum;
	public int commentTotal;

	/**
	 * Leaves every field at its default: null references, false flags and zero counters.
	 */
	public SElement() {
	}

	/**
	 * Shallow copy: task and answer are shared with el.
	 */
	public SElement(SElement el) {
		this.assignmentId = el.assignmentId;
		this.title = el.title;
		this.task = el.task;
		this.answer = el.answer;
		this.taskStatus = el.taskStatus;
		this.examType = el.examType;
		this.oneOrMoreExamType = el.oneOrMoreExamType;
		this.openUrl = el.openUrl;
		this.workcellShareSettingId = el.workcellShareSettingId;
		this.workcellType = el.workcellType;
		this.hasSupportLateTask = el.hasSupportLateTask;
		this.isSerial = el.isSerial;
		this.isOnlyCheck = el.isOnlyCheck;
		this.isPractiseHomework = el.isPractiseHomework;
		// Copies the counters and urgeWorkcellDate last; el cannot be null here, because its
		// fields were already read above, so the null check in updataCheckData never fires on this
		// path.
		updataCheckData(el);
	}

	public boolean isValid() {
		// Checks task first, so taskId is never read through a null task; an element that has a
		// task but no taskId is still invalid.
		return task != null && task.taskId != null;
	}

	public boolean isDone() {
		// Enum constants are compared with ==; a null taskStatus gives false.
		return taskStatus == eTaskStatus.done;
	}

	public boolean isSerial() {
		return isSerial;
	}

	/**
	 * True when the task is only checked, not commented on.
	 */
	public boolean onlyCheck() {
		return isOnlyCheck;
	}

	/**
	 * True when an answer exists whose contentId is set and not "0".
	 */
	public boolean isAnswerContentIdValid() {
		// Checks run in order, null answer, then null or empty contentId, then "0"; for example,
		// contentId "0" gives false and "12" gives true.
		return answer != null && !TextUtils.isEmpty(answer.contentId) && !"0".equals(answer.contentId);
	}

	/**
	 * Copies the submit, check and comment counters and the urge date from other.
	 */
	public void updataCheckData(SElement other) {
		// A null source leaves every counter and the urge date unchanged instead of throwing.
		if (other == null) {
			return;
		}
		this.answerNum = other.answerNum;
		this.answerTotal = other.answerTotal;
		this.checkNum = other.checkNum;
		this.checkTotal = other.checkTotal;
		this.commentNum = other.commentNum;
		this.commentTotal = other.commentTotal;
		this.urgeWorkcellDate = other.urgeWorkcellDate;
	}
}
