/*
 * The constructor builds a BatchRewardArgu from a user id and a reward list and keeps it in the
 * single field.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.social.model.task.BatchRewardArgu;

import java.util.List;

public class gson_BatchRewardArgu {

    public BatchRewardArgu BatchRewardArgu;

    public gson_BatchRewardArgu(String userId, List<BatchRewardArgu.SRewardArgus> rewards) {
        this.BatchRewardArgu = new BatchRewardArgu(userId, rewards);
    }

}
