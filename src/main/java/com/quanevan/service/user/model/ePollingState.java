/*
 * Polling states. Each one keeps its lowercase string form in the public mState field.
 */
package com.quanevan.service.user.model;

public enum ePollingState {

    DONE("done"),
    UNDERWAY("underway"),
    SUCCESS("success");

    public String mState;

    ePollingState(String state) {
        mState = state;
    }
}
