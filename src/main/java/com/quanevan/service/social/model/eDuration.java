package com.quanevan.service.social.model;

/**
 * Card lengths plus overdue, which marks an expired card rather than a length.
 */
public enum eDuration {
    week,         //周卡
    month,         //月卡
    indefinite,    //无限期
    overdue,        //过期
}
