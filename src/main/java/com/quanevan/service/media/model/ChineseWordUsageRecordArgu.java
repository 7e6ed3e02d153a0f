/*
 * Request argument recording Chinese word usage for one stage and unit, filled entirely by its
 * constructor.
 */
package com.quanevan.service.media.model;

import java.util.List;

/**
 * Which Chinese words of a unit were shown (ids) and which were used (usedIds).
 */
public class ChineseWordUsageRecordArgu {
    public List<Integer> ids;
    public List<Integer> usedIds;
    public int stage;
    public String unit;
    public boolean isTeacher;
    public String type;

    /**
     * The lists are stored by reference, not copied, so changes the caller makes to them later
     * still show up here.
     */
    public ChineseWordUsageRecordArgu(List<Integer> ids, List<Integer> usedIds, int stage, String unit, boolean isTeacher, String type) {
        this.ids = ids;
        this.usedIds = usedIds;
        this.stage = stage;
        this.unit = unit;
        this.isTeacher = isTeacher;
        this.type = type;
    }
}
