/*
 * Both limits are plain ints with no checks here, so zero or negative values pass through
 * unchanged.
 */
package com.quanevan.service.user.model;

import java.io.Serializable;

/**
 * Sales clue rules: after how many days an unfollowed clue is recycled, and how many clues one
 * salesperson may hold.
 */
public class SClueRuleConfigs implements Serializable {
    public int recycleDays;
    public int maxClueCount;
}
