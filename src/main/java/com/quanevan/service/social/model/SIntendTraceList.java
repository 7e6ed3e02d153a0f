/*
 * The outer class has no fields of its own and only namespaces the nested SIntendTrace type.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * Follow-up records of an intended student.
 */
public class SIntendTraceList implements Serializable {

    /**
     * One follow-up: when and by whom, what was said, and the status and stage it left.
     */
    public static class SIntendTrace implements Serializable {
        /**
         * Times are kept as strings, and the status and the stage each come with a separate
         * description text.
         */
        public String id;
        public String tmCreate;
        public String planTime;
        public String content;
        public String tracerNickname;
        public String traceStatus;
        public String traceStatusDesc;
        public String traceStage;
        public String traceStageDesc;
    }
}
