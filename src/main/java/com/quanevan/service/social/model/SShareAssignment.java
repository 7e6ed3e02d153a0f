/*
 * Serializable list row for a check-in activity that plugs into a multi-type adapter through
 * MultiItemEntity. getItemType picks the row layout, and setItemType switches a row to the header
 * type. clone returns a field-by-field copy whose itemType can then be changed without touching
 * the original.
 */
package com.quanevan.service.social.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevan.service.user.model.SUser;
import com.quanevan.service.user.model.WorkCellShareUsers;

import java.io.Serializable;
import java.util.List;

/**
 * A check-in activity (workcell) as listed for the teacher. itemType 1 is a status header row,
 * 2 an activity row (the default).
 */
public class SShareAssignment implements MultiItemEntity, Serializable, Cloneable {

    public String id;
    public String mediaId;
    public String title;
    public String desc;
    public String remark;
    public String snapshotUrl;
    public SUser user;
    public eWorkcellType workcellType;
    public eWorkcellStatus workcellStatus;
    public String date;
    public String startDate;
    public String endDate;
    public String totalDays;
    public String completedDays;
    public String completedNum;
    public String undoneNum;
    public String doneCount;
    public String doingCount;
    public String noCommentCount;
    public String noCheckCount;
    public boolean hasSupportLateTask;
    public List<WorkCellShareUsers> workcellShareUsers;

    /**
     * Starts at 2, so every object built with the default constructor is an activity row until
     * setItemType is called.
     */
    private int itemType = 2;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /** Shallow copy: lists and the user are shared with the original. */
    @Override
    public SShareAssignment clone() throws CloneNotSupportedException {
        // super.clone copies itemType as well, so cloning a header row gives a header row.
        return (SShareAssignment) super.clone();
    }
}
