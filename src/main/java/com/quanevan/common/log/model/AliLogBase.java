/*
 * Builds a single log record: topic and source are set at construction, then fields are added in
 * order.
 */
package com.quanevan.common.log.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One log entry: a topic, a source and named fields in the order they were added.
 */
public class AliLogBase {

    public eLogTopic topic;
    public String source;
    /**
     * Re-adding an existing key replaces its value but keeps its original position.
     */
    public Map<String, String> contents = new LinkedHashMap<>();

    public AliLogBase(eLogTopic topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void addLog(String key, String value) {
        contents.put(key, value);
    }
}
