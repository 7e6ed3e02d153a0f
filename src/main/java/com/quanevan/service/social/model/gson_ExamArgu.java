/*
 * Holds the ExamArgu passed to the constructor, unchanged.
 */
package com.quanevan.service.social.model;

public class gson_ExamArgu {

    public ExamArgu ExamArgu;

    public gson_ExamArgu(ExamArgu examArgu) {
        this.ExamArgu = examArgu;
    }
}
