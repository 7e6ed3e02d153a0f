/*
 * Holds one search criterion for lesson records, tagged with the kind of search it belongs to. A
 * criterion is either a pair of text values or a lecture status. Each static factory matches one
 * constructor: the status constructor leaves both values null, and the value constructor leaves
 * status at its default. getStatusText turns the status into text for list cells.
 */
package com.quanevan.tyty.inst.ui.manage.model;

import com.quanevan.service.R;
import com.quanevan.service.social.model.course.eLectureStatus;

import solid.ren.skinlibrary.b.i;

public class LessonRecordSearch {

    private String primaryValue;
    private String secondaryValue;
    /**
     * Defaults to all, so a criterion built from text values still reports all as its status.
     */
    private eLectureStatus status = eLectureStatus.all;
    private eLessonRecordSearchType searchType;

    public LessonRecordSearch(String primaryValue, String secondaryValue, eLessonRecordSearchType searchType) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.searchType = searchType;
    }

    public LessonRecordSearch(eLectureStatus status, eLessonRecordSearchType searchType) {
        this.status = status;
        this.searchType = searchType;
    }

    public static LessonRecordSearch create(String primaryValue, String secondaryValue, eLessonRecordSearchType searchType) {
        return new LessonRecordSearch(primaryValue, secondaryValue, searchType);
    }

    public static LessonRecordSearch createForStatus(eLectureStatus status, eLessonRecordSearchType searchType) {
        return new LessonRecordSearch(status, searchType);
    }

    /**
     * Passes the string resource id matching each of the six listed statuses to i.c and returns
     * its result; any other status yields an empty string.
     */
    public String getStatusText() {
        switch (status) {
            case all:
                return i.c(R.string.description_q_bu);
            case done:
                return i.c(R.string.description_c_qin);
            case absent:
                return i.c(R.string.description_k_ke);
            case leave:
                return i.c(R.string.description_q_jia);
            case leave_extra_done:
                return i.c(R.string.description_qjyb);
            case absent_extra_done:
                return i.c(R.string.description_kkyb);
            default:
                return "";
        }
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public eLectureStatus getStatus() {
        return status;
    }

    public eLessonRecordSearchType getSearchType() {
        return searchType;
    }
}
