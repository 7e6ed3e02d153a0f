/*
 * Serializable page of trace records that holds paging counters, the TraceDetail rows and a
 * QuickChosen list. Course and TraceDetail also implement Serializable, and each TraceDetail can
 * hold its own list of Course entries. A row is converted into an SIntendTraceList.SIntendTrace
 * through toTraceInfo, which copies only part of its fields.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.user.model.QuickChosen;

import java.io.Serializable;
import java.util.List;

public class TraceManageList implements Serializable {

    public int page;
    public int pageSize;
    public int total;
    public List<TraceDetail> list;
    public List<QuickChosen> quickChosenList;

    public static class Course implements Serializable {

        public String courseName;
        public String instId;
        public String studentType;

    }

    public static class TraceDetail implements Serializable {

        public String avatar;
        public String traceName;
        public String content;
        public String id;
        public String tmCreate;
        public int isRegular;
        public String level;
        public String planTime;
        public String statusDescription;
        public String studentName;
        public String intendedStudentId;
        public String intentionLevelDesc;
        public String traceTime;
        public String traceStatus;
        public String traceStage;
        public String traceStageDesc;
        public List<Course> courses;
        public boolean isMine;
        public boolean isSale;

        /**
         * Builds a new SIntendTrace and copies a subset of fields into it; any target field not
         * assigned here keeps whatever default SIntendTrace gives it.
         */
        public SIntendTraceList.SIntendTrace toTraceInfo() {
            SIntendTraceList.SIntendTrace info = new SIntendTraceList.SIntendTrace();
            info.id = id;
            // The target's creation time comes from traceTime, not from this record's tmCreate.
            info.tmCreate = traceTime;
            info.planTime = planTime;
            info.content = content;
            // The student's name fills the tracer nickname slot; avatar, level, courses and the
            // boolean flags are not carried over.
            info.tracerNickname = studentName;

            info.traceStatus = traceStatus;
            info.traceStatusDesc = statusDescription;
            info.traceStage = traceStage;
            info.traceStageDesc = traceStageDesc;

            return info;
        }

    }

}
