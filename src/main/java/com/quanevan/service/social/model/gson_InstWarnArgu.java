/*
 * Four warning settings are held as strings in an eagerly created static nested InstWarnArgu, and
 * all are null until set.
 */
package com.quanevan.service.social.model;

public class gson_InstWarnArgu {

    public InstWarnArgu InstWarnArgu = new InstWarnArgu();

    public static class InstWarnArgu {
        public String coursePeriodWarn;
        public String courseDayWarn;
        public String classWarn;
        public String validWarn;
    }
}
