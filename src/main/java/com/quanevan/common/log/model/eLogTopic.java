package com.quanevan.common.log.model;

/**
 * Topic a log entry is filed under.
 */
public enum eLogTopic {
    infoCollection
}
