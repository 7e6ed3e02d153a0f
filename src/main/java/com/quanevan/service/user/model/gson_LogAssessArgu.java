/*
 * Nests a LogAssessArgu under a field with the same name as its type.
 */
package com.quanevan.service.user.model;

public class gson_LogAssessArgu {
    public LogAssessArgu LogAssessArgu;

    public gson_LogAssessArgu(LogAssessArgu logAssessArgu) {
        LogAssessArgu = logAssessArgu;
    }
}
