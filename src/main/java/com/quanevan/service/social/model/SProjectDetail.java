/*
 * Serializable record of a published project, filled field by field. taskSettings holds the
 * per-task counts as SProjectTaskSetting entries.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.user.model.SUser;

import java.io.Serializable;
import java.util.List;

/**
 * A published project (workcell) with its user counts and task settings.
 */
public class SProjectDetail implements Serializable {

    public String workcellId;
    public String title;
    public eWorkcellType workcellType;
    public String dateCreated;
    public String workcellStartDate;
    public String workcellEndDate;
    public SUser createdUser;
    /**
     * No code here keeps workcellUserDoneCount at or below this total.
     */
    public int workcellUserCount;
    public int workcellUserDoneCount;
    public List<SProjectTaskSetting> taskSettings;
}
