/*
 * Per-group counts of completed tasks against total tasks.
 */
package com.quanevan.service.social.model.task;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.social.model.SGroupInfo;

import java.util.List;

public class RecoveryRatesResponse extends BaseResponse {
    public List<RecoveryRates> recoveryRates;

    /**
     * Holds counts only and stores no ratio, so a caller dividing completeCount by taskCount must
     * handle a taskCount of 0.
     */
    public static class RecoveryRates {
        public SGroupInfo group;
        public int completeCount;
        public int taskCount;
    }
}
