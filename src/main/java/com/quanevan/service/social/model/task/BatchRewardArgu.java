/*
 * Serializable batch of rewards. The constructor stores userId and the rewards list as given, and
 * SRewardArgus declares no fields.
 */
package com.quanevan.service.social.model.task;

import java.io.Serializable;
import java.util.List;

/**
 * Rewards given by one user in one batch.
 */
public class BatchRewardArgu implements Serializable {

    public String userId;
    public List<SRewardArgus> rewards;

    public BatchRewardArgu(String userId, List<SRewardArgus> rewards) {
        this.userId = userId;
        this.rewards = rewards;
    }

    public static class SRewardArgus implements Serializable {
    }
}
