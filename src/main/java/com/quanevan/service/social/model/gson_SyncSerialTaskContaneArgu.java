/*
 * Pairs a workcell id with one source day index and a list of target day indexes. The outer field
 * starts null, so a built nested object must be assigned to it.
 */
package com.quanevan.service.social.model;

import java.util.List;

public class gson_SyncSerialTaskContaneArgu {

    public SerialCustomSettingSyncDateArgu SerialCustomSettingSyncDateArgu;

    public static class SerialCustomSettingSyncDateArgu {

        public String workcellId;

        public int sourceDayIndex;//源天数多少天， （从课程的第一天开始算起）

        /**
         * The constructor stores this list reference as given, so later changes by the caller show
         * through.
         */
        public List<Integer> targetDayIndexs;//目标天数列表


        public SerialCustomSettingSyncDateArgu(String workcellId, int sourceDayIndex, List<Integer> targetDayIndexs) {
            this.workcellId = workcellId;
            this.sourceDayIndex = sourceDayIndex;
            this.targetDayIndexs = targetDayIndexs;
        }
    }

}
