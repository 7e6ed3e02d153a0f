/*
 * Mutable holder for one published homework: its type, dates, publisher and done/undone counts,
 * all as strings except the type and two flags. The short constructor fills the identity, dates
 * and publisher name, and the long one adds the publisher id and the counts. withMediaId and
 * withFromProject return the same object so they can be chained after a constructor.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import com.quanevan.service.social.model.eWorkcellType;

import java.io.Serializable;

/**
 * One published homework as the statistics pages show it: what it is, its dates, who published it
 * and how many members are done. Passed between screens as a Serializable extra.
 */
public class DataItem implements Serializable {
    public String id;
    public String title;
    public eWorkcellType workcellType;
    public String date;
    public String endDate;
    public String startDate;
    public String userName;
    public String userId;
    /**
     * Counts are kept as text and never parsed here; they stay null when the short constructor is
     * used.
     */
    public String completedNum;
    public String undoneNum;
    /**
     * Left null unless withMediaId is called; neither constructor sets mediaId, teamId or
     * requestDate.
     */
    public String mediaId;
    public String teamId;
    /** The day whose assignments are requested (yyyy-MM-dd). */
    public String requestDate;
    public boolean fromProject;
    public boolean hasSupportLateTask;

    public DataItem(String id, String title, eWorkcellType workcellType, String date, String endDate, String startDate,
                    String userName) {
        this.id = id;
        this.title = title;
        this.workcellType = workcellType;
        this.date = date;
        this.endDate = endDate;
        this.startDate = startDate;
        this.userName = userName;
    }

    public DataItem(String id, String title, eWorkcellType workcellType, String date, String endDate, String startDate,
                    String userName, String userId, String completedNum, String undoneNum) {
        // Delegates the first seven values so both constructors fill them the same way.
        this(id, title, workcellType, date, endDate, startDate, userName);
        this.userId = userId;
        this.completedNum = completedNum;
        this.undoneNum = undoneNum;
    }

    public DataItem withMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    /**
     * Returns this, so new DataItem(...).withMediaId(m).withFromProject(true) builds and flags an
     * item in one expression.
     */
    public DataItem withFromProject(boolean fromProject) {
        this.fromProject = fromProject;
        return this;
    }

    public void setHasSupportLateTask(boolean hasSupportLateTask) {
        this.hasSupportLateTask = hasSupportLateTask;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
