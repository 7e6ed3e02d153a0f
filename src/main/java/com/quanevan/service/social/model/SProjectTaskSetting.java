/*
 * Serializable per-task entry of SProjectDetail.taskSettings. userDoneCount and userTotalCount are
 * plain ints, and nothing ties one to the other.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.media.model.eTaskType;

import java.io.Serializable;

/**
 * One task of a project, with how many users have it and how many are done.
 */
public class SProjectTaskSetting implements Serializable {

    public String taskTitle;
    public eTaskType taskType;
    public String mediaTitle;
    public int userTotalCount;
    public int userDoneCount;
}
