/*
 * Wraps a ChineseWordUsageRecordArgu in a public field named after its type; a static factory
 * builds the wrapper in one step.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.service.media.model.ChineseWordUsageRecordArgu;

import java.util.List;

public class gson_ChineseWordUsageRecordArgu {
    public  ChineseWordUsageRecordArgu ChineseWordUsageRecordArgu ;


    /**
     * Passes all six arguments to the ChineseWordUsageRecordArgu constructor in the same order.
     * The two lists are handed over as given.
     */
    public static  gson_ChineseWordUsageRecordArgu  createArgu(List<Integer> ids , List<Integer> usedIds , int stage , String unit , boolean isTeacher , String type) {
        gson_ChineseWordUsageRecordArgu gsonChineseWordUsageRecordArgu = new gson_ChineseWordUsageRecordArgu();
        gsonChineseWordUsageRecordArgu.ChineseWordUsageRecordArgu = new ChineseWordUsageRecordArgu(ids, usedIds, stage, unit,isTeacher,type);
        return gsonChineseWordUsageRecordArgu;
    }



}
