/*
 * Trace states. Each pairs a code string from "0" to "3" in mState with a Chinese display label in
 * mName.
 */
package com.quanevan.service.user.model;

public enum eTraceStatus {
    HANGING("0","未开始"),
    CANCEL("1","已取消"),
    OVERDUE("2","已逾期"),
    COMPLETED("3","已完成");

    public String mState;
    public String mName;

    eTraceStatus(String state,String name) {
        mState = state;
        mName = name;
    }
}
